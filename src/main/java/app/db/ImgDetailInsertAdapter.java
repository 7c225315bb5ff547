/*
 * Writes an ImgDetailEntity as one INSERT OR REPLACE row of img_detail_list, binding 23 fields to
 * the placeholders in column order. Strings are bound directly or as NULL; the integer lists and
 * the attachInfo map become JSON through the shared Gson instance, and the string lists go through
 * DbConverters. ImgDetailUpdateAdapter binds the same 23 positions the same way, so a column added
 * to one must be added to both.
 */
package app.db;

import android.util.ArrayMap;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmero.newcolor.db.AppDatabase;
import com.welmero.newcolor.db.DbConverters;
import com.welmero.newcolor.db.bean.ImgDetailEntity;

import app.coloring2.GsonHolder;

import java.util.List;

public final class ImgDetailInsertAdapter extends EntityInsertionAdapter<ImgDetailEntity> {
  public ImgDetailInsertAdapter(AppDatabase database) {
    super (database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE rewrites a conflicting row wholesale, so any field left null or zero on the
    // entity overwrites the stored value.
    return "INSERT OR REPLACE INTO `img_detail_list` (`id`,`line_type`,`size_type`,`color_type`,`u_time`,`c_time`,`zipUrl`,`coloredNumbers`,`progress`,`categories`,`attachInfo`,`thumbnail`,`completeNum`,`bgMusic`,`title`,`description`,`photo_url`,`compete_url`,`operation_tag`,`engagement`,`collection_id`,`newSkeleton`,`feeling`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, ImgDetailEntity entity) {
    // Each position must match the column's place in the list above; a value bound one slot off
    // lands in the neighbouring column, often with no error.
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
    // Both times are bound as longs with no null branch.
    statement.bindLong(5, entity.getU_time());
    statement.bindLong(6, entity.getC_time());
    if (entity.getZipUrl() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getZipUrl());
    }
    final List<Integer> _tmpColoredNumbers = entity.getColoredNumbers();
    // A null list binds NULL, while an empty list becomes the JSON text [], so the two cases stay
    // distinct in the column.
    final String _tmp = _tmpColoredNumbers == null ? null : GsonHolder.INSTANCE.gson.toJson(_tmpColoredNumbers);
    if (_tmp == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmp);
    }
    // Progress is bound at index 9 as a double.
    statement.bindDouble(9, entity.getProgress());
    // Categories use DbConverters rather than Gson, so this column must be read back through that
    // converter's counterpart.
    final String _tmp_1 = DbConverters.fromStringListToString(entity.getCategories());
    if (_tmp_1 == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, _tmp_1);
    }
    final ArrayMap<String, String> _tmpAttachInfo = entity.getAttachInfo();
    // The map is stored as a JSON object; a map holding key a with value b becomes {"a":"b"}.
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
    // completeNum uses the same JSON encoding as coloredNumbers, at position 13.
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
    // operation_tag is a string list like categories and goes through the same converter.
    final String _tmp_4 = DbConverters.fromStringListToString(entity.getOperation_tag());
    if (_tmp_4 == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, _tmp_4);
    }
    // Engagement, newSkeleton and feeling are bound as longs at 20, 22 and 23;
    // ImgDetailFeelingUpdateStatement can later change feeling alone.
    statement.bindLong(20, entity.getEngagement());
    if (entity.getCollection_id() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getCollection_id());
    }
    statement.bindLong(22, entity.getNewSkeleton());
    statement.bindLong(23, entity.getFeeling());
  }
}
