/*
 * Writes a UserAchBehaviorEntity as one INSERT OR REPLACE row of user_ach_behavior, binding its
 * six fields in column order for UserAchBehaviorDaoImpl.insert.
 */
package app.db;

import android.util.ArrayMap;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmero.newcolor.db.AppDatabase;
import com.welmero.newcolor.db.DbConverters;
import com.welmero.newcolor.db.bean.UserAchBehaviorEntity;

import app.coloring2.GsonHolder;

public final class UserAchBehaviorInsertAdapter extends EntityInsertionAdapter<UserAchBehaviorEntity> {
  public UserAchBehaviorInsertAdapter(AppDatabase database) {
    super (database);
  }

  @Override
  public final String createQuery() {
    // A row colliding on a unique or primary key is replaced whole, so the entity's counts and
    // lists overwrite the stored ones rather than being added to them.
    return "INSERT OR REPLACE INTO `user_ach_behavior` (`key`,`count`,`ids`,`repeatCount`,`repeatInfo`,`reachAchInfo`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, UserAchBehaviorEntity entity) {
    if (entity.getKey() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getKey());
    }
    // count and repeatCount are bound as longs at positions 2 and 4.
    statement.bindLong(2, entity.getCount());
    // ids and repeatInfo use the DbConverters encoding that getAll decodes.
    final String _tmp = DbConverters.fromStringListToString(entity.getIds());
    if (_tmp == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmp);
    }
    statement.bindLong(4, entity.getRepeatCount());
    final String _tmp_1 = DbConverters.fromStringListToString(entity.getRepeatInfo());
    if (_tmp_1 == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmp_1);
    }
    final ArrayMap<String, String> _tmpReachAchInfo = entity.getReachAchInfo();
    // Reach info is stored as JSON; it is read back through DbConverters.fromStringToArrayMap, so both
    // forms must agree.
    final String _tmp_2 = _tmpReachAchInfo == null ? null : GsonHolder.INSTANCE.gson.toJson(_tmpReachAchInfo);
    if (_tmp_2 == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmp_2);
    }
  }
}
