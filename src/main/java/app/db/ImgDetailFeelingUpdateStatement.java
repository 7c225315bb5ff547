/*
 * A reusable compiled update that sets one image's feeling; callers bind the new feeling as
 * argument 1 and the target id as argument 2.
 */
package app.db;

import androidx.room.SharedSQLiteStatement;

import com.welmero.newcolor.db.AppDatabase;

public final class ImgDetailFeelingUpdateStatement extends SharedSQLiteStatement {
  public ImgDetailFeelingUpdateStatement(AppDatabase database) {
    super (database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE img_detail_list SET feeling = ? WHERE id = ?";
    return _query;
  }
}
