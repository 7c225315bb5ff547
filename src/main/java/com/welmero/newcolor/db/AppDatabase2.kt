/*
 * Holds the app's Room database and the chain of schema migrations from version 1 to 7.
 * getInstance() returns one lazily created AppDatabase2. Its getDatabase() opens colorflow.db on
 * the first call and registers every migration, so Room can raise an older on-disk schema one
 * version at a time. Each Migration class only runs DDL statements on the database it is given.
 */
package com.welmero.newcolor.db

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.welmero.newcolor.App

class AppDatabase2 {
    private val migration1To2 = Migration1To2()
    private val migration2To3 = Migration2To3()
    private val migration3To4 = Migration3To4()
    private val migration4To5 = Migration4To5()
    private val migration5To6 = Migration5To6()
    private val migration6To7 = Migration6To7()
    /**
     * The database is built on first access and then cached. App.instance must be non-null by
     * then, or the !! throws a NullPointerException. If an on-disk version has no migration path,
     * Room throws when opening the database instead of dropping data.
     */
    private val lazyDatabase by lazy {
        Room.databaseBuilder(
            App.instance!!,
            AppDatabase::class.java, "colorflow.db"
        )
            .addMigrations(
                migration1To2,
                migration2To3,
                migration3To4,
                migration4To5,
                migration5To6,
                migration6To7
            )
            .build()
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still create only
         * one AppDatabase2.
         */
        private val lazyInstance: AppDatabase2 by lazy {
            AppDatabase2()
        }

        @JvmStatic
        fun getInstance(): AppDatabase2 = lazyInstance
    }

    fun getDatabase(): AppDatabase {
        return lazyDatabase
    }

    /**
     * 1-2新增字段
     */
    class Migration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite requires a default for a NOT NULL column added by ALTER TABLE, so existing
            // rows receive engagement 0.
            database.execSQL("ALTER TABLE img_detail_list  ADD COLUMN  engagement INTEGER NOT NULL DEFAULT 0")
        }
    }

    class Migration2To3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // These are four separate statements because SQLite's ALTER TABLE adds only one column
            // at a time; existing rows take each column's default.
            database.execSQL("ALTER TABLE bonus_list  ADD COLUMN  resource TEXT NOT NULL DEFAULT''")
            database.execSQL("ALTER TABLE bonus_list  ADD COLUMN  categories TEXT NOT NULL DEFAULT''")
            database.execSQL("ALTER TABLE bonus_list  ADD COLUMN  finished TEXT NOT NULL DEFAULT''")
            database.execSQL("ALTER TABLE bonus_list  ADD COLUMN  type INTEGER NOT NULL DEFAULT 0 ")
        }
    }

    /**
     * 3-4 添加collection_id
     */
    class Migration3To4 : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The column has no NOT NULL constraint and no default, so existing rows get a NULL
            // collection_id.
            database.execSQL("ALTER TABLE img_detail_list  ADD COLUMN  collection_id TEXT ")
        }
    }

    /**
     * 4-5 add signed ind table
     */
    class Migration4To5 : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS keeps this step from failing when a table with either name is already
            // present.
            val signInSQL = "CREATE TABLE IF NOT EXISTS db_sign_in (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n    dayString TEXT NOT NULL, \n    isSigned INTEGER NOT NULL, \n    isOverdue INTEGER NOT NULL\n)"
            val dailyChallengeDateSQL = "CREATE TABLE IF NOT EXISTS db_daily_challenge_date (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n    day TEXT NOT NULL\n)"
            database.execSQL(signInSQL)
            database.execSQL(dailyChallengeDateSQL)
        }
    }

    /**
     * 5-6 add  newSkeleton
     */
    class Migration5To6 : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
            ALTER TABLE img_detail_list ADD COLUMN newSkeleton INTEGER NOT NULL DEFAULT 0
        """
            )
        }
    }

    /**
     * 6-7 add  feeling tag
     */
    class Migration6To7 : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
            ALTER TABLE img_detail_list ADD COLUMN feeling INTEGER NOT NULL DEFAULT 0
        """
            )
        }
    }
}
