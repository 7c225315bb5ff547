/*
 * Updates an existing img_detail_list row from an ImgDetailEntity, rewriting every column and
 * finding the row by id. bind fills positions 1 to 23 exactly as ImgDetailInsertAdapter does, then
 * binds the id again at 24 for the WHERE clause. The JSON and converter encodings match the insert
 * path, so rows written by either adapter read back the same way.
 */
package app.db;

import android.util.ArrayMap;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmero.newcolor.db.AppDatabase;
import com.welmero.newcolor.db.DbConverters;
import com.welmero.newcolor.db.bean.ImgDetailEntity;

import app.coloring2.GsonHolder;

import java.util.List;

public final class ImgDetailUpdateAdapter extends EntityDeletionOrUpdateAdapter<ImgDetailEntity> {
  public ImgDetailUpdateAdapter(AppDatabase database) {
    super (database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint violation fail this statement and undo its change, unlike the
    // insert path's OR REPLACE. Because id is also in the SET list, the key column is rewritten
    // with the same value it is matched on.
    return "UPDATE OR ABORT `img_detail_list` SET `id` = ?,`line_type` = ?,`size_type` = ?,`color_type` = ?,`u_time` = ?,`c_time` = ?,`zipUrl` = ?,`coloredNumbers` = ?,`progress` = ?,`categories` = ?,`attachInfo` = ?,`thumbnail` = ?,`completeNum` = ?,`bgMusic` = ?,`title` = ?,`description` = ?,`photo_url` = ?,`compete_url` = ?,`operation_tag` = ?,`engagement` = ?,`collection_id` = ?,`newSkeleton` = ?,`feeling` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, ImgDetailEntity entity) {
    // Positions 1 to 23 follow the SET list; position 24 is the WHERE id.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getLine_type() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getLine_type());
    }
    if (entity.getSize_type() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getSize_type());
    }
    if (entity.getColor_type() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getColor_type());
    }
    statement.bindLong(5, entity.getU_time());
    statement.bindLong(6, entity.getC_time());
    if (entity.getZipUrl() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getZipUrl());
    }
    final List<Integer> _tmpColoredNumbers = entity.getColoredNumbers();
    // A null list binds NULL and a list of 3 and 5 becomes [3,5]; this must stay identical to the
    // insert adapter's encoding.
    final String _tmp = _tmpColoredNumbers == null ? null : GsonHolder.INSTANCE.gson.toJson(_tmpColoredNumbers);
    if (_tmp == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmp);
    }
    // Progress is bound as a double, as on the insert path.
    statement.bindDouble(9, entity.getProgress());
    final String _tmp_1 = DbConverters.fromStringListToString(entity.getCategories());
    if (_tmp_1 == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, _tmp_1);
    }
    final ArrayMap<String, String> _tmpAttachInfo = entity.getAttachInfo();
    // attachInfo becomes a JSON object through the shared Gson, as on the insert path.
    final String _tmp_2 = _tmpAttachInfo == null ? null : GsonHolder.INSTANCE.gson.toJson(_tmpAttachInfo);
    if (_tmp_2 == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, _tmp_2);
    }
    if (entity.getThumbnail() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getThumbnail());
    }
    final List<Integer> _tmpCompleteNum = entity.getCompleteNum();
    final String _tmp_3 = _tmpCompleteNum == null ? null : GsonHolder.INSTANCE.gson.toJson(_tmpCompleteNum);
    if (_tmp_3 == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, _tmp_3);
    }
    if (entity.getBgMusic() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getBgMusic());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getTitle());
    }
    if (entity.getDescription() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.getDescription());
    }
    if (entity.getPhoto_url() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getPhoto_url());
    }
    if (entity.getCompete_url() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.getCompete_url());
    }
    // operation_tag is converted with DbConverters, like categories.
    final String _tmp_4 = DbConverters.fromStringListToString(entity.getOperation_tag());
    if (_tmp_4 == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, _tmp_4);
    }
    statement.bindLong(20, entity.getEngagement());
    if (entity.getCollection_id() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getCollection_id());
    }
    statement.bindLong(22, entity.getNewSkeleton());
    statement.bindLong(23, entity.getFeeling());
    // This is the WHERE argument; with a null id, id = NULL is never true in SQL, so no row is
    // updated.
    if (entity.getId() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.getId());
    }
  }
}
