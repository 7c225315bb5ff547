package app.db;

import androidx.room.SharedSQLiteStatement;

import com.welmero.newcolor.db.AppDatabase;

/**
 * Shared statement that removes every row of db_sign_in, so a new sign-in cycle starts empty.
 */
public final class SignDeleteAllStatement extends SharedSQLiteStatement {
  public SignDeleteAllStatement(AppDatabase database) {
    super (database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM db_sign_in";
    return _query;
  }
}
