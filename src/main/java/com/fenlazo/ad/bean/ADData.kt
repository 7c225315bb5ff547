/*
 * Top-level Gson model that holds the mediation channels, the placement groups and a tag.
 */
package com.fenlazo.ad.bean

import com.google.gson.annotations.SerializedName

data class ADData (

  @SerializedName("mediations") var mediations: List<Mediation>,
  @SerializedName("groups")     var groups: List<Group>,
  @SerializedName("tag")        var tag: String

)
