/*
 * A reusable compiled delete of one img_detail_list row; the caller binds the id as argument 1,
 * and == is SQLite's equality operator.
 */
package app.db;

import androidx.room.SharedSQLiteStatement;

import com.welmero.newcolor.db.AppDatabase;

public final class ImgDetailDeleteStatement extends SharedSQLiteStatement {
  public ImgDetailDeleteStatement(AppDatabase database) {
    super (database);
  }

  @Override
  public final String createQuery() {
    final String _query = "delete FROM img_detail_list WHERE ? == id";
    return _query;
  }
}
