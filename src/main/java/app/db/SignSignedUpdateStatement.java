/*
 * A reusable compiled update that sets isSigned to argument 1 on every row whose dayString equals
 * argument 2; an unmatched day changes no row.
 */
package app.db;

import androidx.room.SharedSQLiteStatement;

import com.welmero.newcolor.db.AppDatabase;

public final class SignSignedUpdateStatement extends SharedSQLiteStatement {
  public SignSignedUpdateStatement(AppDatabase database) {
    super (database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE db_sign_in SET isSigned = ? WHERE dayString = ?";
    return _query;
  }
}
