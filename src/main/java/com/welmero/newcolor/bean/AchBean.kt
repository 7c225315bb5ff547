/*
 * Holds one achievement as Gson reads it, with its stage list.
 */
package com.welmero.newcolor.bean

import com.google.gson.annotations.SerializedName

/**
 * Fields from group to reachTime lack SerializedName, so Gson matches them by their Kotlin names;
 * each defaults to null or zero.
 */
data class AchBean(
    @SerializedName("id")
    var id: String?,
    @SerializedName("category")
    var category: String?,
    @SerializedName("count")
    var count: Int = 0,

    var group:String? = null,
    var completeCount:Int = 0,
    var completeCategoryCount:Int = 0,
    var completeTime:Long = 0,

    var reachTime:String? = null,

    @SerializedName("type")
    var type: String?,
    @SerializedName("medal")
    var medal: String?,
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("stages")
    var stages: List<AchSubDetailEntity>?
)
