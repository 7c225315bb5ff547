/*
 * A reusable compiled update that sets isOverdue to argument 1 on every row whose isSigned equals
 * argument 2, both as 1 or 0.
 */
package app.db;

import androidx.room.SharedSQLiteStatement;

import com.welmero.newcolor.db.AppDatabase;

public final class SignOverdueUpdateStatement extends SharedSQLiteStatement {
  public SignOverdueUpdateStatement(AppDatabase database) {
    super (database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE db_sign_in SET isOverdue = ? WHERE isSigned = ?";
    return _query;
  }
}
