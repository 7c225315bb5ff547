/*
 * Room entity and Gson model for a bonus row keyed by its string id. u_time and c_time default to
 * 0, and only u_time, c_time and categories carry explicit JSON names.
 */
package com.welmero.newcolor.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class BonusEntity(
    @ColumnInfo
    @PrimaryKey
    val id: String,

    @ColumnInfo
    val thumbnail: String,

    @ColumnInfo
    val source: String,

    @SerializedName("u_time")
    @ColumnInfo
    var u_time: Long = 0,
    @SerializedName("c_time")
    @ColumnInfo
    var c_time: Long = 0,
    @SerializedName("categories")
    @ColumnInfo
    var categories: List<String>,
    @ColumnInfo
    val resource: String,

    @ColumnInfo
    val type: Int,
    @ColumnInfo
    val finished: String,
) : IJsonEntity {

    /**
     * Holds two constant strings that can be reached as BonusEntity.Source.SOURCE_SIGN and
     * SOURCE_ACH without an instance.
     */
    object Source {
        const val SOURCE_SIGN = "sign"
        const val SOURCE_ACH = "ach"
    }
}
