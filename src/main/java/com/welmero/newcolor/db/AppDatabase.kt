/*
 * Room database declaration at schema version 7 with four DAO getters; Room generates the concrete
 * class, which AppDatabase2 builds and upgrades through its migrations.
 */
package com.welmero.newcolor.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db.BonusDao
import app.db.ImgDetailDao
import app.db.SignInDao
import app.db.UserAchBehaviorDao

@Database(entities = [], version = 7)
@TypeConverters
abstract class AppDatabase : RoomDatabase() {
    abstract fun imgDetailDao(): ImgDetailDao

    abstract fun userAchBehaviorDao(): UserAchBehaviorDao

    abstract fun signInDao(): SignInDao

    abstract fun bonusDao(): BonusDao
}
