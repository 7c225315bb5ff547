/*
 * Data access for the db_sign_in table, in the Room style: it inserts batches of SignEntity rows,
 * runs two prepared update statements, and reads rows back as SignEntity objects. Every write runs
 * inside a database transaction that commits only if no step throws. Every read builds a
 * RoomSQLiteQuery, runs it through DBUtil.query, finds each column by name, and closes the cursor
 * and releases the query in a finally block. The three statement helpers are built once in the
 * constructor and shared by all calls, so each method must release whatever it acquires.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmero.newcolor.db.AppDatabase;
import com.welmero.newcolor.db.bean.SignEntity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SignInDaoImpl implements SignInDao {
   public final RoomDatabase database;

   /**
    * Reused for every row of every insertAll call; it binds one SignEntity at a time into a single
    * compiled insert statement.
    */
   public final SignInsertAdapter insertAdapter;

   /**
    * Shared update statement that resetAll binds to the values 1 and 0; its SQL lives in
    * SignOverdueUpdateStatement.
    */
   public final SignOverdueUpdateStatement resetStatement;

   /**
    * Shared update statement that markSigned binds to the value 1 and a day string.
    */
   public final SignSignedUpdateStatement markSignedStatement;

   public SignInDaoImpl(AppDatabase appDatabase) {
      this.database = appDatabase;
      this.insertAdapter = new SignInsertAdapter(appDatabase);
      new AtomicBoolean(false);
      this.resetStatement = new SignOverdueUpdateStatement(appDatabase);
      this.markSignedStatement = new SignSignedUpdateStatement(appDatabase);
   }

   @Override
   public final void insertAll(SignEntity... listOfAll) {
      // Room checks here that the call is not made from inside a suspending transaction.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         SupportSQLiteStatement _stmt = this.insertAdapter.acquire();
         try {
            // Each entity is bound into the same statement and inserted in turn. If any insert
            // throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole
            // batch. An empty array inserts nothing and commits an empty transaction.
            for (SignEntity entity : listOfAll) {
               this.insertAdapter.bind(_stmt, entity);
               _stmt.executeInsert();
            }
         } finally {
            // The statement goes back to the adapter even when an insert fails, so the next call
            // can acquire it again.
            this.insertAdapter.release(_stmt);
         }
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final void resetAll() {
      this.database.assertNotSuspendingTransaction();
      SharedSQLiteStatement statement = this.resetStatement;
      SupportSQLiteStatement _stmt = statement.acquire();
      // Values are bound by placeholder position: 1 goes to the first placeholder and 0 to the
      // second.
      _stmt.bindLong(1, 0x1);
      _stmt.bindLong(2, 0x0);
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // The release comes after endTransaction and sits in the finally block, so the shared
         // statement is freed whether the update commits or rolls back.
         statement.release(_stmt);
      }
   }

   @Override
   public final void markSigned(String dayString) {
      this.database.assertNotSuspendingTransaction();
      SharedSQLiteStatement statement = this.markSignedStatement;
      SupportSQLiteStatement _stmt = statement.acquire();
      // The first placeholder gets 1 and the second gets the day to match.
      _stmt.bindLong(1, 0x1);
      _stmt.bindString(2, dayString);
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         statement.release(_stmt);
      }
   }

   @Override
   public final ArrayList loadAllSignIns() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM db_sign_in ", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(database, _statement, false);
      try {
         // getColumnIndexOrThrow throws if the table lacks the column, which stops any row from
         // being mapped against a wrong schema.
         int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _columnIndexOfDayString = CursorUtil.getColumnIndexOrThrow(_cursor, "dayString");
         int _columnIndexOfIsSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSigned");
         int _columnIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverdue");
         // The list is sized from the row count up front; a table with no rows gives an empty
         // list, never null.
         ArrayList<SignEntity> _result = new ArrayList<SignEntity>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            final SignEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_columnIndexOfId);
            final String _tmpDayString;
            // A NULL dayString stays null in the entity and is not turned into an empty string.
            if (_cursor.isNull(_columnIndexOfDayString)) {
              _tmpDayString = null;
            } else {
              _tmpDayString = _cursor.getString(_columnIndexOfDayString);
            }
            final boolean _tmpIsSigned;
            final int _tmp;
            _tmp = _cursor.getInt(_columnIndexOfIsSigned);
            // The flags are stored as integers, and only 1 reads as true. For example, 0 or 2 both
            // give false.
            _tmpIsSigned = _tmp == 1;
            final boolean _tmpIsOverdue;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_columnIndexOfIsOverdue);
            _tmpIsOverdue = _tmp_1 == 1;
            _item = new SignEntity(_tmpId,_tmpDayString,_tmpIsSigned,_tmpIsOverdue);
            _result.add(_item);
         }
         return _result;
      } finally {
         // The cursor is closed and the pooled query is released even if the mapping throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final SignEntity findByDay(String dayString) {
      // With LIMIT 1, if several rows share the same day, only the first one SQLite returns is
      // mapped.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM db_sign_in WHERE dayString = ? LIMIT 1", 1);
      _statement.bindString(1, dayString);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(database, _statement, false);
      try {
         int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _columnIndexOfDayString = CursorUtil.getColumnIndexOrThrow(_cursor, "dayString");
         int _columnIndexOfIsSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isSigned");
         int _columnIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverdue");
         SignEntity _result;
         // An empty result returns null rather than throwing, so callers must check for null.
         if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_columnIndexOfId);
            final String _tmpDayString;
            if (_cursor.isNull(_columnIndexOfDayString)) {
              _tmpDayString = null;
            } else {
              _tmpDayString = _cursor.getString(_columnIndexOfDayString);
            }
            final boolean _tmpIsSigned;
            final int _tmp;
            _tmp = _cursor.getInt(_columnIndexOfIsSigned);
            _tmpIsSigned = _tmp == 1;
            final boolean _tmpIsOverdue;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_columnIndexOfIsOverdue);
            _tmpIsOverdue = _tmp_1 == 1;
            _result = new SignEntity(_tmpId,_tmpDayString,_tmpIsSigned,_tmpIsOverdue);
         } else {
            _result = null;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final int countByDay(String dayString) {
      // A COUNT(*) with no GROUP BY always yields exactly one row. For example, two rows for the
      // same day give 2, while findByDay would return only one of them.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM db_sign_in WHERE dayString = ?", 1);
      _statement.bindString(1, dayString);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(database, _statement, false);
      try {
         final int _result;
         if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
           // This fallback only runs if the cursor has no row at all.
           _result = 0;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }
}
