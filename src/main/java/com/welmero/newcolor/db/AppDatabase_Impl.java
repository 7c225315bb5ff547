/*
 * Implements AppDatabase on Room as schema version 7 with five tables. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates those tables, and hands the resulting
 * callback to the configured SQLite helper factory. On open, the delegate stores the database and
 * starts the invalidation tracker, which createInvalidationTracker builds over the same five table
 * names. Table names must therefore stay in step across createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and the tracker. The four DAO accessors each create their
 * implementation lazily, once, under the lock on this instance.
 */
package com.welmero.newcolor.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.BonusDao;
import app.db.BonusDaoImpl;
import app.db.ImgDetailDao;
import app.db.ImgDetailDaoImpl;
import app.db.UserAchBehaviorDao;
import app.db.UserAchBehaviorDaoImpl;
import app.db.SignInDao;
import app.db.SignInDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked null check in the accessor below sees a fully built
  // ImgDetailDaoImpl once another thread has assigned it inside the lock; the other three DAO
  // fields follow the same rule.
  public volatile ImgDetailDaoImpl imgDetailDao;

  public volatile UserAchBehaviorDaoImpl userAchBehaviorDao;

  public volatile BonusDaoImpl bonusDao;

  public volatile SignInDaoImpl signInDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 7 is the schema version that RoomOpenHelper compares with the version stored in the file
    // to choose between creating the tables, running migrations or rebuilding them. The first
    // string after the delegate must equal the identity_hash inserted in createAllTables, since
    // RoomOpenHelper checks the stored hash on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Every CREATE uses IF NOT EXISTS, so running it over a file that already has a table
        // leaves that table untouched. Each column list must match onValidateSchema exactly,
        // including NOT NULL, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `img_detail_list` (`id` TEXT NOT NULL, `line_type` TEXT NOT NULL, `size_type` TEXT NOT NULL, `color_type` TEXT NOT NULL, `u_time` INTEGER NOT NULL, `c_time` INTEGER NOT NULL, `zipUrl` TEXT NOT NULL, `coloredNumbers` TEXT NOT NULL, `progress` REAL NOT NULL, `categories` TEXT NOT NULL, `attachInfo` TEXT NOT NULL, `thumbnail` TEXT, `completeNum` TEXT NOT NULL, `bgMusic` TEXT, `title` TEXT, `description` TEXT, `photo_url` TEXT, `compete_url` TEXT, `operation_tag` TEXT, `engagement` INTEGER NOT NULL, `collection_id` TEXT, `newSkeleton` INTEGER NOT NULL, `feeling` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bonus_list` (`id` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `source` TEXT NOT NULL, `u_time` INTEGER NOT NULL, `c_time` INTEGER NOT NULL, `categories` TEXT NOT NULL, `resource` TEXT NOT NULL, `type` INTEGER NOT NULL, `finished` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_ach_behavior` (`key` TEXT NOT NULL, `count` INTEGER NOT NULL, `ids` TEXT, `repeatCount` INTEGER NOT NULL, `repeatInfo` TEXT, `reachAchInfo` TEXT, PRIMARY KEY(`key`))");
        // AUTOINCREMENT on the INTEGER primary key makes SQLite hand out ids that only grow and
        // are not reused after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_sign_in` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayString` TEXT NOT NULL, `isSigned` INTEGER NOT NULL, `isOverdue` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `db_daily_challenge_date` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` TEXT NOT NULL)");
        // room_master_table holds one fixed row with the schema identity hash. That hash must
        // change together with the matching string passed to RoomOpenHelper below, and INSERT OR
        // REPLACE keeps the table at that single row on repeat runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '379dbb9e1079b2e9899b2efcd85aabf8')");
      }

      // The five DROP statements mirror the five CREATE statements; a table left out here would
      // survive a rebuild with its old columns and then fail onValidateSchema.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `img_detail_list`");
        _db.execSQL("DROP TABLE IF EXISTS `bonus_list`");
        _db.execSQL("DROP TABLE IF EXISTS `user_ach_behavior`");
        _db.execSQL("DROP TABLE IF EXISTS `db_sign_in`");
        _db.execSQL("DROP TABLE IF EXISTS `db_daily_challenge_date`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // callbacks are only null-checked here
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // Called by RoomOpenHelper after createAllTables on a fresh file, not on later opens.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // callbacks are only null-checked here
            mCallbacks.get(_i).getClass();
          }
        }
      }

      // mDatabase is assigned before the invalidation tracker is initialized and before callbacks
      // run, so both work against the database that was just opened; each registered callback then
      // receives onOpen in list order.
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Drops FTS sync triggers before any migration runs; no table here is an FTS table, and the
      // shadow-table map in createInvalidationTracker is empty.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table, reads the live one with TableInfo.read, and
      // compares them one table at a time in creation order. The first mismatch returns false with
      // a message naming the table, its entity class and both descriptions, and RoomOpenHelper
      // refuses the open with it. The result is valid only when all five tables match.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 23 equals the column count. In each Column, the 1 after the
        // boolean marks the primary-key column and 0 marks the others. The boolean must mirror NOT
        // NULL in the CREATE statement: thumbnail is nullable there, so it is false here.
        final HashMap<String, TableInfo.Column> _columnsImgDetailList = new HashMap<String, TableInfo.Column>(23);
        _columnsImgDetailList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsImgDetailList.put("line_type", new TableInfo.Column("line_type", "TEXT", true, 0, null, 1));
        _columnsImgDetailList.put("size_type", new TableInfo.Column("size_type", "TEXT", true, 0, null, 1));
        _columnsImgDetailList.put("color_type", new TableInfo.Column("color_type", "TEXT", true, 0, null, 1));
        _columnsImgDetailList.put("u_time", new TableInfo.Column("u_time", "INTEGER", true, 0, null, 1));
        _columnsImgDetailList.put("c_time", new TableInfo.Column("c_time", "INTEGER", true, 0, null, 1));
        _columnsImgDetailList.put("zipUrl", new TableInfo.Column("zipUrl", "TEXT", true, 0, null, 1));
        _columnsImgDetailList.put("coloredNumbers", new TableInfo.Column("coloredNumbers", "TEXT", true, 0, null, 1));
        _columnsImgDetailList.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, 1));
        _columnsImgDetailList.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
        _columnsImgDetailList.put("attachInfo", new TableInfo.Column("attachInfo", "TEXT", true, 0, null, 1));
        _columnsImgDetailList.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsImgDetailList.put("completeNum", new TableInfo.Column("completeNum", "TEXT", true, 0, null, 1));
        _columnsImgDetailList.put("bgMusic", new TableInfo.Column("bgMusic", "TEXT", false, 0, null, 1));
        _columnsImgDetailList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsImgDetailList.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsImgDetailList.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, 1));
        _columnsImgDetailList.put("compete_url", new TableInfo.Column("compete_url", "TEXT", false, 0, null, 1));
        _columnsImgDetailList.put("operation_tag", new TableInfo.Column("operation_tag", "TEXT", false, 0, null, 1));
        _columnsImgDetailList.put("engagement", new TableInfo.Column("engagement", "INTEGER", true, 0, null, 1));
        _columnsImgDetailList.put("collection_id", new TableInfo.Column("collection_id", "TEXT", false, 0, null, 1));
        _columnsImgDetailList.put("newSkeleton", new TableInfo.Column("newSkeleton", "INTEGER", true, 0, null, 1));
        _columnsImgDetailList.put("feeling", new TableInfo.Column("feeling", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the CREATE statement declares no foreign keys or indices;
        // adding one there means adding it here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysImgDetailList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImgDetailList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImgDetailList = new TableInfo("img_detail_list", _columnsImgDetailList, _foreignKeysImgDetailList, _indicesImgDetailList);
        final TableInfo _existingImgDetailList = TableInfo.read(_db, "img_detail_list");
        if (!_infoImgDetailList.equals(_existingImgDetailList)) {
          return new RoomOpenHelper.ValidationResult(false, "img_detail_list(com.welmero.newcolor.db.bean.ImgDetailEntity).\n"
                  + " Expected:\n" + _infoImgDetailList + "\n"
                  + " Found:\n" + _existingImgDetailList);
        }
        final HashMap<String, TableInfo.Column> _columnsBonusList = new HashMap<String, TableInfo.Column>(9);
        _columnsBonusList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // Unlike in img_detail_list, thumbnail here is NOT NULL in the CREATE statement, so its
        // flag is true.
        _columnsBonusList.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsBonusList.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsBonusList.put("u_time", new TableInfo.Column("u_time", "INTEGER", true, 0, null, 1));
        _columnsBonusList.put("c_time", new TableInfo.Column("c_time", "INTEGER", true, 0, null, 1));
        _columnsBonusList.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
        _columnsBonusList.put("resource", new TableInfo.Column("resource", "TEXT", true, 0, null, 1));
        _columnsBonusList.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsBonusList.put("finished", new TableInfo.Column("finished", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBonusList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBonusList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBonusList = new TableInfo("bonus_list", _columnsBonusList, _foreignKeysBonusList, _indicesBonusList);
        final TableInfo _existingBonusList = TableInfo.read(_db, "bonus_list");
        if (!_infoBonusList.equals(_existingBonusList)) {
          return new RoomOpenHelper.ValidationResult(false, "bonus_list(com.welmero.newcolor.db.bean.BonusEntity).\n"
                  + " Expected:\n" + _infoBonusList + "\n"
                  + " Found:\n" + _existingBonusList);
        }
        // Six columns: key is the TEXT primary key, and ids, repeatInfo and reachAchInfo are the
        // nullable ones, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserAchBehavior = new HashMap<String, TableInfo.Column>(6);
        _columnsUserAchBehavior.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsUserAchBehavior.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsUserAchBehavior.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, 1));
        _columnsUserAchBehavior.put("repeatCount", new TableInfo.Column("repeatCount", "INTEGER", true, 0, null, 1));
        _columnsUserAchBehavior.put("repeatInfo", new TableInfo.Column("repeatInfo", "TEXT", false, 0, null, 1));
        _columnsUserAchBehavior.put("reachAchInfo", new TableInfo.Column("reachAchInfo", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAchBehavior = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAchBehavior = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAchBehavior = new TableInfo("user_ach_behavior", _columnsUserAchBehavior, _foreignKeysUserAchBehavior, _indicesUserAchBehavior);
        final TableInfo _existingUserAchBehavior = TableInfo.read(_db, "user_ach_behavior");
        if (!_infoUserAchBehavior.equals(_existingUserAchBehavior)) {
          return new RoomOpenHelper.ValidationResult(false, "user_ach_behavior(com.welmero.newcolor.db.bean.UserAchBehaviorEntity).\n"
                  + " Expected:\n" + _infoUserAchBehavior + "\n"
                  + " Found:\n" + _existingUserAchBehavior);
        }
        final HashMap<String, TableInfo.Column> _columnsDbSignIn = new HashMap<String, TableInfo.Column>(4);
        // A Column records only type, NOT NULL and primary-key position, so the AUTOINCREMENT from
        // the CREATE statement is not part of the comparison.
        _columnsDbSignIn.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDbSignIn.put("dayString", new TableInfo.Column("dayString", "TEXT", true, 0, null, 1));
        _columnsDbSignIn.put("isSigned", new TableInfo.Column("isSigned", "INTEGER", true, 0, null, 1));
        _columnsDbSignIn.put("isOverdue", new TableInfo.Column("isOverdue", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbSignIn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbSignIn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbSignIn = new TableInfo("db_sign_in", _columnsDbSignIn, _foreignKeysDbSignIn, _indicesDbSignIn);
        final TableInfo _existingDbSignIn = TableInfo.read(_db, "db_sign_in");
        if (!_infoDbSignIn.equals(_existingDbSignIn)) {
          return new RoomOpenHelper.ValidationResult(false, "db_sign_in(com.welmero.newcolor.db.bean.SignEntity).\n"
                  + " Expected:\n" + _infoDbSignIn + "\n"
                  + " Found:\n" + _existingDbSignIn);
        }
        final HashMap<String, TableInfo.Column> _columnsDbDailyChallengeDate = new HashMap<String, TableInfo.Column>(2);
        _columnsDbDailyChallengeDate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDbDailyChallengeDate.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbDailyChallengeDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbDailyChallengeDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbDailyChallengeDate = new TableInfo("db_daily_challenge_date", _columnsDbDailyChallengeDate, _foreignKeysDbDailyChallengeDate, _indicesDbDailyChallengeDate);
        final TableInfo _existingDbDailyChallengeDate = TableInfo.read(_db, "db_daily_challenge_date");
        if (!_infoDbDailyChallengeDate.equals(_existingDbDailyChallengeDate)) {
          return new RoomOpenHelper.ValidationResult(false, "db_daily_challenge_date(com.welmero.newcolor.db.bean.DailyChallengeDateEntity).\n"
                  + " Expected:\n" + _infoDbDailyChallengeDate + "\n"
                  + " Found:\n" + _existingDbDailyChallengeDate);
        }
        // All five tables matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "379dbb9e1079b2e9899b2efcd85aabf8", "d27b076cd93861857f7f68bcc5c264bf");
    // The helper is built from the caller's configuration, using its name (null for an in-memory
    // database) and its factory. The RoomOpenHelper callback is attached so that the delegate
    // above runs when the file is opened.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = new SupportSQLiteOpenHelper.Configuration.Builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Must run off the main thread. All five DELETEs share one transaction, so either every table is
  // emptied or, if one statement throws, none are; endTransaction in finally runs in both cases.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `img_detail_list`");
      _db.execSQL("DELETE FROM `bonus_list`");
      _db.execSQL("DELETE FROM `user_ach_behavior`");
      _db.execSQL("DELETE FROM `db_sign_in`");
      _db.execSQL("DELETE FROM `db_daily_challenge_date`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the deletes, a FULL WAL checkpoint writes pending pages back to the main file, and
      // its cursor is closed at once. VACUUM then shrinks the file, but only when no outer
      // transaction is still open, since SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No shadow tables or views are registered, and the tracker watches exactly these five tables,
  // so a query on a table missing from this list would not be re-run when that table changes.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "img_detail_list","bonus_list","user_ach_behavior","db_sign_in","db_daily_challenge_date");
  }

  // Each of the four DAO interfaces maps to an empty list, so none needs a type converter instance
  // supplied through the database builder.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ImgDetailDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserAchBehaviorDao.class, Collections.emptyList());
    _typeConvertersMap.put(BonusDao.class, Collections.emptyList());
    _typeConvertersMap.put(SignInDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Returns an empty set here and an empty list below: the schema declares no auto-migrations, so
  // any version change relies on migrations given in the configuration.
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked creation: the unlocked check returns an existing DAO without locking. The
  // second check, inside the lock on this database, stops two racing threads from each building
  // one; all four accessors share that lock.
  @Override
  public final UserAchBehaviorDao userAchBehaviorDao() {
    if (userAchBehaviorDao != null) {
      return userAchBehaviorDao;
    } else {
      synchronized(this) {
        if(userAchBehaviorDao == null) {
          userAchBehaviorDao = new UserAchBehaviorDaoImpl(this);
        }
        return userAchBehaviorDao;
      }
    }
  }

  // If two threads race on the first call, only the one that takes the lock while bonusDao is
  // still null constructs BonusDaoImpl; the other returns that same instance.
  @Override
  public final BonusDao bonusDao() {
    if (bonusDao != null) {
      return bonusDao;
    } else {
      synchronized(this) {
        if(bonusDao == null) {
          bonusDao = new BonusDaoImpl(this);
        }
        return bonusDao;
      }
    }
  }

  // Same lazy, locked creation: at most one ImgDetailDaoImpl per database.
  @Override
  public final ImgDetailDao imgDetailDao() {
    if (imgDetailDao != null) {
      return imgDetailDao;
    } else {
      synchronized(this) {
        if(imgDetailDao == null) {
          imgDetailDao = new ImgDetailDaoImpl(this);
        }
        return imgDetailDao;
      }
    }
  }

  // Locks the same instance as the other accessors, so creating one DAO briefly blocks creating
  // another.
  @Override
  public final SignInDao signInDao() {
    if (signInDao != null) {
      return signInDao;
    } else {
      synchronized(this) {
        if(signInDao == null) {
          signInDao = new SignInDaoImpl(this);
        }
        return signInDao;
      }
    }
  }
}
