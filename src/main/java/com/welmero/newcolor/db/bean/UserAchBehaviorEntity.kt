/*
 * Room row tracking one user behavior per key: a running count with its ids, a repeat count with
 * its repeat info, and an optional map of reached-achievement info.
 */
package com.welmero.newcolor.db.bean

import android.util.ArrayMap
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserAchBehaviorEntity(
    @PrimaryKey @ColumnInfo
    val key: String,
    @ColumnInfo
    var count: Int = 0,
    @ColumnInfo
    var ids: List<String>?,
    @ColumnInfo
    var repeatCount: Int = 0,
    @ColumnInfo
    var repeatInfo: List<String>?,
    @ColumnInfo
    var reachAchInfo: ArrayMap<String, String>? = null
) : IJsonEntity
