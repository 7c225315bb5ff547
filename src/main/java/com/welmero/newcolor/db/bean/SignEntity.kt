/*
 * Room entity holding one day's sign-in record, keyed by id, with its day string and signed and
 * overdue flags.
 */
package com.welmero.newcolor.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SignEntity(
    @PrimaryKey @ColumnInfo
    val id: Int,
    @ColumnInfo
    val dayString: String,
    @ColumnInfo
    val isSigned: Boolean,
    @ColumnInfo
    val isOverdue: Boolean
) : IJsonEntity
