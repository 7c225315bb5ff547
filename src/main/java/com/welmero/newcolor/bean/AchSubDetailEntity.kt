/*
 * Describes one achievement stage as Gson reads it, including its rewards.
 */
package com.welmero.newcolor.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key threshold fills count; the Expose marks on received and alerted only matter when
 * Gson is set to exclude unexposed fields.
 */
data class AchSubDetailEntity (
    @SerializedName("id")
    var id: String?,
    @SerializedName("threshold")
    var count: Int = 0,
    @SerializedName("rewards")
    var rewards: List<RewardPicEntity>?,
    @SerializedName("medal")
    var medal: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("description")
    var description: String?,

    @Expose
    var received:Boolean = false,
    @Expose
    var alerted:Boolean = false,

    @SerializedName("reachTime")
    var reachTime:String? = null,

)
