/*
 * Stores and loads user_ach_behavior records through Room. The constructor builds one
 * UserAchBehaviorInsertAdapter, and every insert reuses it inside its own transaction. getAll
 * reads all rows inside a transaction and rebuilds each UserAchBehaviorEntity, decoding two
 * string-list columns and one map column through DbConverters.
 */
package app.db;

import android.database.Cursor;
import android.util.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welmero.newcolor.db.AppDatabase;
import com.welmero.newcolor.db.DbConverters;
import com.welmero.newcolor.db.bean.UserAchBehaviorEntity;

import java.util.ArrayList;
import java.util.List;

public final class UserAchBehaviorDaoImpl implements UserAchBehaviorDao {
  /**
   * Every query and transaction in this DAO runs on this database.
   */
  public final RoomDatabase __db;

  /**
   * Reused on every insert; it holds the INSERT OR REPLACE text and the field binding.
   */
  public final UserAchBehaviorInsertAdapter __insertionAdapterOfUserAchBehaviorEntity;

  public UserAchBehaviorDaoImpl(AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserAchBehaviorEntity = new UserAchBehaviorInsertAdapter(__db);
  }

  @Override
  public final void insert(final UserAchBehaviorEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The commit happens only if the adapter's insert returns; a thrown exception skips
    // setTransactionSuccessful, so endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAchBehaviorEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final ArrayList<UserAchBehaviorEntity> getAll() {
    // There is no ORDER BY, so callers can't rely on the order of rows.
    final String _sql = "SELECT * FROM user_ach_behavior";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read sits in a transaction that is marked successful only after every row is mapped; the
    // outer finally ends it even when mapping throws.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // A missing column throws here, before any row is read.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
        final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
        final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCount");
        final int _cursorIndexOfRepeatInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatInfo");
        final int _cursorIndexOfReachAchInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "reachAchInfo");
        final ArrayList<UserAchBehaviorEntity> _result = new ArrayList<UserAchBehaviorEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final UserAchBehaviorEntity _item;
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpCount;
          // count and repeatCount are read as ints with no null branch.
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
          final List<String> _tmpIds;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfIds)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfIds);
          }
          // ids and repeatInfo hold converter text that must match UserAchBehaviorInsertAdapter's
          // fromStringListToString output.
          _tmpIds = DbConverters.fromStringToStringList(_tmp);
          final int _tmpRepeatCount;
          _tmpRepeatCount = _cursor.getInt(_cursorIndexOfRepeatCount);
          final List<String> _tmpRepeatInfo;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRepeatInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfRepeatInfo);
          }
          _tmpRepeatInfo = DbConverters.fromStringToStringList(_tmp_1);
          final ArrayMap<String, String> _tmpReachAchInfo;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfReachAchInfo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfReachAchInfo);
          }
          _tmpReachAchInfo = DbConverters.fromStringToArrayMap(_tmp_2);
          _item = new UserAchBehaviorEntity(_tmpKey,_tmpCount,_tmpIds,_tmpRepeatCount,_tmpRepeatInfo,_tmpReachAchInfo);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and releases the pooled query before the outer one
        // ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
