/*
 * Room entity with an integer primary key id and a day string.
 */
package com.welmero.newcolor.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DailyChallengeDateEntity(
    @ColumnInfo
    @PrimaryKey
    val id: Int,
    @ColumnInfo
    val day: String,
) : IJsonEntity
