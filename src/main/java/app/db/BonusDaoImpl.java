/*
 * Reads and writes bonus records in the bonus_list table through a Room database. The constructor
 * builds one BonusEntityInsertAdapter, and every insert reuses it inside its own transaction.
 * getAll runs a plain query and maps each cursor row to a BonusEntity, newest u_time first. Both
 * methods first check that the calling thread isn't inside a suspending transaction, so they are
 * meant for ordinary blocking calls.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welmero.newcolor.db.AppDatabase;
import com.welmero.newcolor.db.DbConverters;
import com.welmero.newcolor.db.bean.BonusEntity;

import java.util.ArrayList;
import java.util.List;

public final class BonusDaoImpl implements BonusDao {
  /**
   * Held as the general RoomDatabase type; every query and transaction in this class goes through
   * it.
   */
  public final RoomDatabase __db;

  /**
   * Created once per DAO and reused on each insert; it supplies the INSERT OR REPLACE text and
   * binds an entity's fields.
   */
  public final BonusEntityInsertAdapter __insertionAdapterOfBonusEntity;

  public BonusDaoImpl(AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBonusEntity = new BonusEntityInsertAdapter(__db);
  }

  @Override
  public final void insert(final BonusEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The insert gets its own transaction: setTransactionSuccessful marks it for commit, and the
    // finally block always ends it, so a failing bind or insert is rolled back instead of leaving
    // the transaction open.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBonusEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final ArrayList<BonusEntity> getAll() {
    // SQLite matches table names without regard to case, so BONUS_LIST is the same table the
    // insert adapter writes as bonus_list; rows with u_time 300, 100 and 200 come back as 300,
    // 200, 100.
    final String _sql = "SELECT * FROM BONUS_LIST ORDER BY u_time DESC";
    // Zero is the number of bound arguments; the pooled query object taken here must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike insert, this read runs without an explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // here, so a schema lacking any of these nine fails before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUTime = CursorUtil.getColumnIndexOrThrow(_cursor, "u_time");
      final int _cursorIndexOfCTime = CursorUtil.getColumnIndexOrThrow(_cursor, "c_time");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      // Presized to the row count so the list doesn't regrow while rows are added.
      final ArrayList<BonusEntity> _result = new ArrayList<BonusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BonusEntity _item;
        final String _tmpId;
        // Each nullable text column is tested with isNull so a NULL value becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final long _tmpU_time;
        // Time and type columns are read as primitives, with no null branch.
        _tmpU_time = _cursor.getLong(_cursorIndexOfUTime);
        final long _tmpC_time;
        _tmpC_time = _cursor.getLong(_cursorIndexOfCTime);
        final List<String> _tmpCategories;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCategories);
        }
        // The categories text, or null, is turned back into a list by DbConverters;
        // BonusEntityInsertAdapter writes this column with the matching fromStringListToString, so
        // the two conversions must stay in step.
        _tmpCategories = DbConverters.fromStringToStringList(_tmp);
        final String _tmpResource;
        if (_cursor.isNull(_cursorIndexOfResource)) {
          _tmpResource = null;
        } else {
          _tmpResource = _cursor.getString(_cursorIndexOfResource);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpFinished;
        if (_cursor.isNull(_cursorIndexOfFinished)) {
          _tmpFinished = null;
        } else {
          _tmpFinished = _cursor.getString(_cursorIndexOfFinished);
        }
        // Arguments follow the constructor's order, and several share the String type, so swapping
        // two would still compile and put data in the wrong field.
        _item = new BonusEntity(_tmpId,_tmpThumbnail,_tmpSource,_tmpU_time,_tmpC_time,_tmpCategories,_tmpResource,_tmpType,_tmpFinished);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success or failure: the cursor is closed and the query object returned to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
}
