/*
 * Turns a BonusEntity into one INSERT OR REPLACE on bonus_list: createQuery supplies SQL with nine
 * placeholders, and bind fills them from the entity's getters in column order.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmero.newcolor.db.AppDatabase;
import com.welmero.newcolor.db.DbConverters;
import com.welmero.newcolor.db.bean.BonusEntity;

public final class BonusEntityInsertAdapter extends EntityInsertionAdapter<BonusEntity> {
  public BonusEntityInsertAdapter(AppDatabase database) {
    super (database);
  }

  @Override
  public final String createQuery() {
    // With OR REPLACE, a row that collides on a unique or primary key is replaced, so inserting a
    // bonus whose id already exists overwrites that row.
    return "INSERT OR REPLACE INTO `bonus_list` (`id`,`thumbnail`,`source`,`u_time`,`c_time`,`categories`,`resource`,`type`,`finished`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, BonusEntity entity) {
    // Placeholders are 1-based and must follow the column list above; each nullable String is
    // bound as NULL when absent.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getThumbnail() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getThumbnail());
    }
    if (entity.getSource() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getSource());
    }
    statement.bindLong(4, entity.getU_time());
    statement.bindLong(5, entity.getC_time());
    // Categories are flattened to one string by DbConverters; BonusDaoImpl.getAll reverses this
    // with fromStringToStringList.
    final String _tmp = DbConverters.fromStringListToString(entity.getCategories());
    if (_tmp == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, _tmp);
    }
    if (entity.getResource() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getResource());
    }
    statement.bindLong(8, entity.getType());
    if (entity.getFinished() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getFinished());
    }
  }
}
