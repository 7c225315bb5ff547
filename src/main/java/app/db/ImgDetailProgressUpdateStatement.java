/*
 * A reusable compiled update of one image's progress, engagement, coloredNumbers and u_time;
 * arguments 1 to 4 carry those in that order and argument 5 the id.
 */
package app.db;

import androidx.room.SharedSQLiteStatement;

import com.welmero.newcolor.db.AppDatabase;

public final class ImgDetailProgressUpdateStatement extends SharedSQLiteStatement {
  public ImgDetailProgressUpdateStatement(AppDatabase database) {
    super (database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE img_detail_list SET progress = ?, engagement = ?, coloredNumbers = ?, u_time = ? WHERE id = ?";
    return _query;
  }
}
