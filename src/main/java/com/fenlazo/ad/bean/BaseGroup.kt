/*
 * Gson base for placement groups, with defaults so that missing JSON fields still deserialize.
 */
package com.fenlazo.ad.bean

import com.google.gson.annotations.SerializedName

open class BaseGroup (

    @SerializedName("fake")
    var fake : Int = 0,
    @SerializedName("type")
    var type : String = "",
    @SerializedName("units")
    var units : ArrayList<PlacementUnit>? = null

)
