/*
 * Adds a list of placement names to the fields inherited from BaseGroup.
 */
package com.fenlazo.ad.bean

import com.google.gson.annotations.SerializedName

data class Group (

    @SerializedName("placements") var placements: List<String>

):BaseGroup()
