/*
 * Inserts a SignEntity into db_sign_in, aborting on a constraint conflict rather than replacing
 * the existing row.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmero.newcolor.db.AppDatabase;
import com.welmero.newcolor.db.bean.SignEntity;

public final class SignInsertAdapter extends EntityInsertionAdapter<SignEntity> {
  public SignInsertAdapter(AppDatabase database) {
    super (database);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) stores NULL when the bound id is 0 and the id itself otherwise: 0 gives NULL, 7
    // gives 7.
    return "INSERT OR ABORT INTO `db_sign_in` (`id`,`dayString`,`isSigned`,`isOverdue`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, SignEntity entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getDayString() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getDayString());
    }
    // Booleans are stored as 1 or 0, so later updates that filter on isSigned or set isOverdue
    // must bind 1 or 0.
    final int _tmp = entity.isSigned() ? 1 : 0;
    statement.bindLong(3, _tmp);
    final int _tmp_1 = entity.isOverdue() ? 1 : 0;
    statement.bindLong(4, _tmp_1);
  }
}
