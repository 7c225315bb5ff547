package com.fenlazo.ad.bean

import com.google.gson.annotations.SerializedName

/** One ad unit of a placement group: the channel that serves it and its unit id. */
data class PlacementUnit (

    @SerializedName("channel") var channel: String,
    @SerializedName("unitId")  var unitId:  String

)
