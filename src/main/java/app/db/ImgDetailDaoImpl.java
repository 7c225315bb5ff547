/*
 * Stores and loads ImgDetailEntity rows in the img_detail_list table through a Room database.
 * Writes use reusable prepared statements held in the final fields: each call borrows one, binds
 * arguments by position, runs it inside a transaction and hands it back. Reads borrow a pooled
 * RoomSQLiteQuery and walk a Cursor. They copy each of the 23 columns into a new entity and turn
 * JSON text columns back into lists or maps through DbConverters. The progress column splits rows:
 * the downloading queries take values above 0 and below 100, the completed queries take 100 or
 * more, and getStartedList takes anything above 0. Every public method calls
 * assertNotSuspendingTransaction before it runs any SQL.
 */
package app.db;

import android.database.Cursor;
import android.util.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.coloring2.GsonHolder;

import com.welmero.newcolor.db.AppDatabase;
import com.welmero.newcolor.db.DbConverters;
import com.welmero.newcolor.db.bean.ImgDetailEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each method is synchronous and does its work on the calling thread before returning; none hands
 * back an observable or deferred result. The only state kept between calls is the database and the
 * prepared-statement helpers, and each call borrows and returns any statement it uses.
 */
public final class ImgDetailDaoImpl implements ImgDetailDao {
    /**
     * The single database every method runs against: transactions are opened and ended on it, and
     * DBUtil.query issues every cursor read through it.
     */
    public final RoomDatabase database;
    /**
     * Insert helper used in two ways: insertAll borrows its statement once and binds each entity
     * into it, while insert passes the whole entity to the adapter's own insert call.
     */
    public final ImgDetailInsertAdapter insertAdapter;
    /**
     * Bound from a whole entity by update. The adapter's own SQL sets which columns are written
     * and which are matched, not this class.
     */
    public final ImgDetailUpdateAdapter updateAdapter;
    /**
     * Prepared statement with five positional arguments that updateProgress binds in this order:
     * progress, status, JSON-encoded numbers, update time and id.
     */
    public final ImgDetailProgressUpdateStatement updateProgressStatement;
    /**
     * Prepared statement with one argument, the id, used only by deleteById.
     */
    public final ImgDetailDeleteStatement deleteStatement;
    /**
     * Prepared statement used only by updateStatusById, which binds status at position 1 and id at
     * position 2.
     */
    public final ImgDetailFeelingUpdateStatement updateStatusStatement;

    /**
     * Every helper is built on the same database that is passed in, so the statements they prepare
     * and the transactions opened here refer to one instance. The AppDatabase is kept only as a
     * RoomDatabase, which is all the methods need.
     */
    public ImgDetailDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new ImgDetailInsertAdapter(database);
        this.updateAdapter = new ImgDetailUpdateAdapter(database);
        this.updateProgressStatement = new ImgDetailProgressUpdateStatement(database);
        this.deleteStatement = new ImgDetailDeleteStatement(database);
        // Created but not kept
        new AtomicBoolean(false);
        this.updateStatusStatement = new ImgDetailFeelingUpdateStatement(database);
    }

    /**
     * Inserts the whole list in one transaction, so either every entity is written or none is.
     * With three entities where the second throws, the first insert is rolled back when
     * endTransaction() runs without the success mark. An empty list runs no insert and commits an
     * empty transaction.
     */
    @Override
    public final void insertAll(List<ImgDetailEntity> entities) {
        // Throws if the thread is inside a Room suspending transaction, before this method starts
        // a transaction of its own.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One statement is borrowed for the whole loop rather than once per row; each pass
            // binds the next entity into it before running it.
            final SupportSQLiteStatement stmt = this.insertAdapter.acquire();
            try {
                // Iterates the caller's list directly; a null list throws here inside the
                // transaction, so nothing is committed.
                final Iterator<ImgDetailEntity> iterator = entities.iterator();
                while (iterator.hasNext()) {
                    this.insertAdapter.bind(stmt, iterator.next());
                    // The rowid returned by executeInsert is not kept, so callers learn nothing
                    // about which rows were created.
                    stmt.executeInsert();
                }
            } finally {
                // The statement is handed back even if binding or running a row throws, before
                // endTransaction() closes the outer block.
                this.insertAdapter.release(stmt);
            }
            // Reached only when every entity in the list was inserted without an exception; any
            // exception skips this line, and the transaction then rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            // Commits when the success mark was set and rolls back otherwise. It runs on both
            // paths, so this method never leaves its transaction open.
            this.database.endTransaction();
        }
    }

    /**
     * Single-entity insert. The adapter's insert call does the statement work, and this method
     * only puts the transaction bracket around it, so a failure inside the adapter commits
     * nothing.
     */
    @Override
    public final void insert(ImgDetailEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes one entity through the update adapter in its own transaction. The affected-row count
     * from executeUpdateDelete is dropped, so an entity that matches no stored row changes nothing
     * and raises no error.
     */
    @Override
    public final void update(ImgDetailEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final SupportSQLiteStatement stmt = this.updateAdapter.acquire();
            try {
                // The adapter decides which entity fields fill which placeholders; binding must
                // finish before the statement is executed.
                this.updateAdapter.bind(stmt, entity);
                stmt.executeUpdateDelete();
            } finally {
                this.updateAdapter.release(stmt);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Updates progress, status, colored numbers and update time for the given id and returns the
     * number of rows the statement changed, so 0 tells the caller the id matched nothing.
     */
    @Override
    public final int updateProgress(String id, float progress, int status, ArrayList<Integer> coloredNumbers,
            long uTime) {
        this.database.assertNotSuspendingTransaction();
        // Borrowed before binding. Positions 1 to 5 follow the order of the placeholders in this
        // statement's SQL, so reordering the binds here without changing that SQL would put values
        // in the wrong columns.
        final androidx.sqlite.db.SupportSQLiteStatement stmt = this.updateProgressStatement.acquire();
        int _argIndex = 1;
        // The float progress is widened to a double for binding. For example, 42.5f binds as
        // exactly 42.5, because every float value is representable as a double.
        stmt.bindDouble(_argIndex, progress);
        _argIndex = 2;
        // status is an int widened to a long by bindLong, with no change in value.
        stmt.bindLong(_argIndex, status);
        _argIndex = 3;
        // The list is stored as a JSON string. Reads turn it back into a list through
        // DbConverters.fromStringToIntegerList, so both sides must agree on the format.
        final String _tmp = GsonHolder.INSTANCE.gson.toJson(coloredNumbers);
        // Gson encodes the list as a JSON array, for example [3, 7] becomes the text [3,7]. The
        // null branch binds SQL NULL if no text comes back.
        if (_tmp == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 4;
        // uTime is bound as a long with no conversion.
        stmt.bindLong(_argIndex, uTime);
        _argIndex = 5;
        // A null id is bound as SQL NULL rather than rejected, so the statement still runs.
        if (id == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, id);
        }
        // All arguments are bound before beginTransaction() is called, so a binding failure throws
        // before the block opens and endTransaction() is not reached. The statement is still not
        // handed back in that case, because beginTransaction() sits outside the try.
        this.database.beginTransaction();
        try {
            // executeUpdateDelete reports how many rows changed. That count is the return value
            // and the only way a caller can tell whether the id existed.
            final int _result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction() runs before the statement is handed back, on both the normal and the
            // throwing path.
            this.database.endTransaction();
            this.updateProgressStatement.release(stmt);
        }
    }

    /**
     * Sets status on the row with the given id in its own transaction. It follows the same borrow,
     * bind, transaction and release order as updateProgress, but it discards the count from
     * executeUpdateDelete.
     */
    @Override
    public final void updateStatusById(int status, String id) {
        this.database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement stmt = this.updateStatusStatement.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        // id goes straight to bindString with no null branch, unlike updateProgress and
        // deleteById, so callers pass a non-null id.
        stmt.bindString(_argIndex, id);
        // Opened only after both arguments are bound.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatusStatement.release(stmt);
        }
    }

    /**
     * Deletes by id using a single statement run in its own transaction.
     */
    @Override
    public final void deleteById(String id) {
        this.database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL instead of throwing in this method.
        if (id == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, id);
        }
        this.database.beginTransaction();
        try {
            // The affected-row count is discarded, so a caller cannot tell whether
            // anything was deleted.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }

    /**
     * Lists rows whose progress lies strictly between 0 and 100, with the newest u_time first. For
     * progress values 0, 42.5, 99.9 and 100, only 42.5 and 99.9 come back: 100 belongs to
     * getCompletedList and 0 to neither list. countDownloading uses the same predicate, so its
     * count equals this list's size when nothing is written in between.
     */
    @Override
    public final ArrayList<ImgDetailEntity> getDownloadingList() {
        // Both bounds are strict. If two matching rows have u_time 300 and 150, the 300 row comes
        // first; rows with equal u_time come in whatever order SQLite yields.
        final String _sql = "SELECT * FROM img_detail_list WHERE progress < 100 and progress > 0 ORDER BY u_time DESC";
        // Borrows a pooled query object sized for zero arguments; the inner finally releases it
        // once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // The read runs inside a transaction that is marked successful after the last row is
        // copied. Nothing is written, so commit and rollback leave the table the same.
        this.database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(this.database, _statement, false);
            try {
                // Column positions are looked up once by name before the loop, so the column order
                // of SELECT * does not matter. A missing column throws here before any row is
                // read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "line_type");
                final int _cursorIndexOfSizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "size_type");
                final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
                final int _cursorIndexOfUTime = CursorUtil.getColumnIndexOrThrow(_cursor, "u_time");
                final int _cursorIndexOfCTime = CursorUtil.getColumnIndexOrThrow(_cursor, "c_time");
                final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
                final int _cursorIndexOfColoredNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "coloredNumbers");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                final int _cursorIndexOfAttachInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "attachInfo");
                final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                final int _cursorIndexOfCompleteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "completeNum");
                final int _cursorIndexOfBgMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMusic");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
                final int _cursorIndexOfCompeteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "compete_url");
                final int _cursorIndexOfOperationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_tag");
                final int _cursorIndexOfEngagement = CursorUtil.getColumnIndexOrThrow(_cursor, "engagement");
                final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
                final int _cursorIndexOfNewSkeleton = CursorUtil.getColumnIndexOrThrow(_cursor, "newSkeleton");
                final int _cursorIndexOfFeeling = CursorUtil.getColumnIndexOrThrow(_cursor, "feeling");
                // Presized to the cursor's row count. When no rows match, the result is an empty
                // list, never null.
                final ArrayList<ImgDetailEntity> _result = new ArrayList<ImgDetailEntity>(_cursor.getCount());
                // The cursor starts before the first row, so the first moveToNext lands on row
                // one, and the loop ends when it returns false.
                while (_cursor.moveToNext()) {
                    final ImgDetailEntity _item;
                    _item = new ImgDetailEntity();
                    final String _tmpId;
                    // Text columns are checked with isNull first, so a stored NULL becomes a Java
                    // null instead of going through getString.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    _item.setId(_tmpId);
                    final String _tmpLine_type;
                    if (_cursor.isNull(_cursorIndexOfLineType)) {
                        _tmpLine_type = null;
                    } else {
                        _tmpLine_type = _cursor.getString(_cursorIndexOfLineType);
                    }
                    _item.setLine_type(_tmpLine_type);
                    final String _tmpSize_type;
                    if (_cursor.isNull(_cursorIndexOfSizeType)) {
                        _tmpSize_type = null;
                    } else {
                        _tmpSize_type = _cursor.getString(_cursorIndexOfSizeType);
                    }
                    _item.setSize_type(_tmpSize_type);
                    final String _tmpColor_type;
                    if (_cursor.isNull(_cursorIndexOfColorType)) {
                        _tmpColor_type = null;
                    } else {
                        _tmpColor_type = _cursor.getString(_cursorIndexOfColorType);
                    }
                    _item.setColor_type(_tmpColor_type);
                    final long _tmpU_time;
                    // Numeric columns such as u_time are read without an isNull check, because the
                    // setters take primitives.
                    _tmpU_time = _cursor.getLong(_cursorIndexOfUTime);
                    _item.setU_time(_tmpU_time);
                    final long _tmpC_time;
                    _tmpC_time = _cursor.getLong(_cursorIndexOfCTime);
                    _item.setC_time(_tmpC_time);
                    final String _tmpZipUrl;
                    if (_cursor.isNull(_cursorIndexOfZipUrl)) {
                        _tmpZipUrl = null;
                    } else {
                        _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
                    }
                    _item.setZipUrl(_tmpZipUrl);
                    final String _tmp;
                    // coloredNumbers is stored as JSON text. The raw string, or null, goes to
                    // DbConverters to rebuild the list, which reverses the Gson encoding done in
                    // updateProgress.
                    if (_cursor.isNull(_cursorIndexOfColoredNumbers)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfColoredNumbers);
                    }
                    final List<Integer> _tmpColoredNumbers = DbConverters.fromStringToIntegerList(_tmp);
                    _item.setColoredNumbers(_tmpColoredNumbers);
                    final float _tmpProgress;
                    // progress is read as a float, the same value the WHERE clause compared
                    // against 0 and 100.
                    _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                    _item.setProgress(_tmpProgress);
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCategories)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
                    }
                    // categories, and further down operation_tag, are JSON text turned into string
                    // lists by the same converter.
                    final List<String> _tmpCategories = DbConverters.fromStringToStringList(_tmp_1);
                    _item.setCategories(_tmpCategories);
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfAttachInfo)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfAttachInfo);
                    }
                    // attachInfo is rebuilt as an ArrayMap of string keys to string values.
                    final ArrayMap<String, String> _tmpAttachInfo = DbConverters.fromStringToArrayMap(_tmp_2);
                    _item.setAttachInfo(_tmpAttachInfo);
                    final String _tmpThumbnail;
                    if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                        _tmpThumbnail = null;
                    } else {
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                    }
                    _item.setThumbnail(_tmpThumbnail);
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfCompleteNum)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfCompleteNum);
                    }
                    // completeNum uses the integer-list converter, the same one as coloredNumbers.
                    final List<Integer> _tmpCompleteNum = DbConverters.fromStringToIntegerList(_tmp_3);
                    _item.setCompleteNum(_tmpCompleteNum);
                    final String _tmpBgMusic;
                    if (_cursor.isNull(_cursorIndexOfBgMusic)) {
                        _tmpBgMusic = null;
                    } else {
                        _tmpBgMusic = _cursor.getString(_cursorIndexOfBgMusic);
                    }
                    _item.setBgMusic(_tmpBgMusic);
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    _item.setTitle(_tmpTitle);
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _item.setDescription(_tmpDescription);
                    final String _tmpPhoto_url;
                    if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                        _tmpPhoto_url = null;
                    } else {
                        _tmpPhoto_url = _cursor.getString(_cursorIndexOfPhotoUrl);
                    }
                    _item.setPhoto_url(_tmpPhoto_url);
                    final String _tmpCompete_url;
                    if (_cursor.isNull(_cursorIndexOfCompeteUrl)) {
                        _tmpCompete_url = null;
                    } else {
                        _tmpCompete_url = _cursor.getString(_cursorIndexOfCompeteUrl);
                    }
                    _item.setCompete_url(_tmpCompete_url);
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfOperationTag)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfOperationTag);
                    }
                    final List<String> _tmpOperation_tag = DbConverters.fromStringToStringList(_tmp_4);
                    _item.setOperation_tag(_tmpOperation_tag);
                    final int _tmpEngagement;
                    // engagement, newSkeleton and feeling are plain ints copied without
                    // conversion.
                    _tmpEngagement = _cursor.getInt(_cursorIndexOfEngagement);
                    _item.setEngagement(_tmpEngagement);
                    final String _tmpCollection_id;
                    if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                        _tmpCollection_id = null;
                    } else {
                        _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
                    }
                    _item.setCollection_id(_tmpCollection_id);
                    final int _tmpNewSkeleton;
                    _tmpNewSkeleton = _cursor.getInt(_cursorIndexOfNewSkeleton);
                    _item.setNewSkeleton(_tmpNewSkeleton);
                    final int _tmpFeeling;
                    _tmpFeeling = _cursor.getInt(_cursorIndexOfFeeling);
                    _item.setFeeling(_tmpFeeling);
                    // An entity is added only after all 23 of its fields are set. An exception
                    // from any converter leaves the loop and skips setTransactionSuccessful.
                    _result.add(_item);
                }
                // setTransactionSuccessful() is reached only after every row was read. A failure while reading skips it,
                // and the cursor and query are still released.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before the query is released, and both happen before
                // endTransaction().
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Runs last, after the cursor is closed and the query is released.
            this.database.endTransaction();
        }
    }

    /**
     * Returns the row with the given id, or null when none matches. The id is bound into the query
     * object before the thread check, and no transaction is opened around the read.
     */
    @Override
    public final ImgDetailEntity getById(String id) {
        // == is equality in SQLite. A null id binds NULL, and NULL == id is never true, so a null
        // id always yields no row and a null result.
        final String _sql = "SELECT * FROM img_detail_list WHERE ? == id";
        // Pooled query with room for one argument, which is filled at position 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        this.database.assertNotSuspendingTransaction();
        // This read uses no transaction bracket, unlike the list queries above it.
        ImgDetailEntity _result = null;
        // The query is issued directly. The finally closes the cursor and releases the pooled
        // query on both the normal and the throwing path.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "line_type");
            final int _cursorIndexOfSizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "size_type");
            final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
            final int _cursorIndexOfUTime = CursorUtil.getColumnIndexOrThrow(_cursor, "u_time");
            final int _cursorIndexOfCTime = CursorUtil.getColumnIndexOrThrow(_cursor, "c_time");
            final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
            final int _cursorIndexOfColoredNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "coloredNumbers");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfAttachInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "attachInfo");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfCompleteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "completeNum");
            final int _cursorIndexOfBgMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMusic");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
            final int _cursorIndexOfCompeteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "compete_url");
            final int _cursorIndexOfOperationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_tag");
            final int _cursorIndexOfEngagement = CursorUtil.getColumnIndexOrThrow(_cursor, "engagement");
            final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
            final int _cursorIndexOfNewSkeleton = CursorUtil.getColumnIndexOrThrow(_cursor, "newSkeleton");
            final int _cursorIndexOfFeeling = CursorUtil.getColumnIndexOrThrow(_cursor, "feeling");
            // Only the first row is read. If several rows shared the id, the rest would be
            // ignored; if none match, _result stays null.
            if (_cursor.moveToFirst()) {
                // The entity is created only once a row exists, so an empty result keeps the null
                // default.
                _result = new ImgDetailEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpLine_type;
                if (_cursor.isNull(_cursorIndexOfLineType)) {
                    _tmpLine_type = null;
                } else {
                    _tmpLine_type = _cursor.getString(_cursorIndexOfLineType);
                }
                _result.setLine_type(_tmpLine_type);
                final String _tmpSize_type;
                if (_cursor.isNull(_cursorIndexOfSizeType)) {
                    _tmpSize_type = null;
                } else {
                    _tmpSize_type = _cursor.getString(_cursorIndexOfSizeType);
                }
                _result.setSize_type(_tmpSize_type);
                final String _tmpColor_type;
                if (_cursor.isNull(_cursorIndexOfColorType)) {
                    _tmpColor_type = null;
                } else {
                    _tmpColor_type = _cursor.getString(_cursorIndexOfColorType);
                }
                _result.setColor_type(_tmpColor_type);
                final long _tmpU_time;
                _tmpU_time = _cursor.getLong(_cursorIndexOfUTime);
                _result.setU_time(_tmpU_time);
                final long _tmpC_time;
                _tmpC_time = _cursor.getLong(_cursorIndexOfCTime);
                // c_time is copied alongside u_time, but only u_time is used for ordering in this
                // class.
                _result.setC_time(_tmpC_time);
                final String _tmpZipUrl;
                if (_cursor.isNull(_cursorIndexOfZipUrl)) {
                    _tmpZipUrl = null;
                } else {
                    _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
                }
                _result.setZipUrl(_tmpZipUrl);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfColoredNumbers)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfColoredNumbers);
                }
                final List<Integer> _tmpColoredNumbers = DbConverters.fromStringToIntegerList(_tmp);
                _result.setColoredNumbers(_tmpColoredNumbers);
                final float _tmpProgress;
                _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                _result.setProgress(_tmpProgress);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCategories)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
                }
                final List<String> _tmpCategories = DbConverters.fromStringToStringList(_tmp_1);
                _result.setCategories(_tmpCategories);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAttachInfo)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAttachInfo);
                }
                final ArrayMap<String, String> _tmpAttachInfo = DbConverters.fromStringToArrayMap(_tmp_2);
                _result.setAttachInfo(_tmpAttachInfo);
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                _result.setThumbnail(_tmpThumbnail);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCompleteNum)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfCompleteNum);
                }
                final List<Integer> _tmpCompleteNum = DbConverters.fromStringToIntegerList(_tmp_3);
                _result.setCompleteNum(_tmpCompleteNum);
                final String _tmpBgMusic;
                if (_cursor.isNull(_cursorIndexOfBgMusic)) {
                    _tmpBgMusic = null;
                } else {
                    _tmpBgMusic = _cursor.getString(_cursorIndexOfBgMusic);
                }
                _result.setBgMusic(_tmpBgMusic);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _result.setDescription(_tmpDescription);
                final String _tmpPhoto_url;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhoto_url = null;
                } else {
                    _tmpPhoto_url = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                _result.setPhoto_url(_tmpPhoto_url);
                final String _tmpCompete_url;
                if (_cursor.isNull(_cursorIndexOfCompeteUrl)) {
                    _tmpCompete_url = null;
                } else {
                    _tmpCompete_url = _cursor.getString(_cursorIndexOfCompeteUrl);
                }
                _result.setCompete_url(_tmpCompete_url);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfOperationTag)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfOperationTag);
                }
                final List<String> _tmpOperation_tag = DbConverters.fromStringToStringList(_tmp_4);
                _result.setOperation_tag(_tmpOperation_tag);
                final int _tmpEngagement;
                _tmpEngagement = _cursor.getInt(_cursorIndexOfEngagement);
                _result.setEngagement(_tmpEngagement);
                final String _tmpCollection_id;
                if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                    _tmpCollection_id = null;
                } else {
                    _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
                }
                _result.setCollection_id(_tmpCollection_id);
                final int _tmpNewSkeleton;
                _tmpNewSkeleton = _cursor.getInt(_cursorIndexOfNewSkeleton);
                _result.setNewSkeleton(_tmpNewSkeleton);
                final int _tmpFeeling;
                _tmpFeeling = _cursor.getInt(_cursorIndexOfFeeling);
                _result.setFeeling(_tmpFeeling);
            }
            // Returns either a fully filled entity or null. An exception during mapping leaves by
            // throwing, so a partly filled object is never returned.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists rows with progress 100 or more, with the newest u_time first. Rows at 100, 100.5 and
     * 250 all qualify while 99.9 does not, so this set never overlaps getDownloadingList, whose
     * upper bound is strict.
     */
    @Override
    public final ArrayList<ImgDetailEntity> getCompletedList() {
        // The >= bound makes a progress of exactly 100 count as completed. countCompleted and
        // getCompletedIds use the same predicate.
        final String _sql = "SELECT * FROM img_detail_list WHERE progress >= 100 ORDER BY u_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Same read-only transaction bracket as getDownloadingList: it is opened before the query,
        // marked successful after the loop and ended last.
        this.database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(this.database, _statement, false);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "line_type");
                final int _cursorIndexOfSizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "size_type");
                final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
                final int _cursorIndexOfUTime = CursorUtil.getColumnIndexOrThrow(_cursor, "u_time");
                final int _cursorIndexOfCTime = CursorUtil.getColumnIndexOrThrow(_cursor, "c_time");
                final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
                final int _cursorIndexOfColoredNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "coloredNumbers");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                final int _cursorIndexOfAttachInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "attachInfo");
                final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                final int _cursorIndexOfCompleteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "completeNum");
                final int _cursorIndexOfBgMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMusic");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
                final int _cursorIndexOfCompeteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "compete_url");
                final int _cursorIndexOfOperationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_tag");
                final int _cursorIndexOfEngagement = CursorUtil.getColumnIndexOrThrow(_cursor, "engagement");
                final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
                final int _cursorIndexOfNewSkeleton = CursorUtil.getColumnIndexOrThrow(_cursor, "newSkeleton");
                final int _cursorIndexOfFeeling = CursorUtil.getColumnIndexOrThrow(_cursor, "feeling");
                // One entity per matching row; when no row is completed, the list is empty.
                final ArrayList<ImgDetailEntity> _result = new ArrayList<ImgDetailEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ImgDetailEntity _item;
                    _item = new ImgDetailEntity();
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    _item.setId(_tmpId);
                    final String _tmpLine_type;
                    if (_cursor.isNull(_cursorIndexOfLineType)) {
                        _tmpLine_type = null;
                    } else {
                        _tmpLine_type = _cursor.getString(_cursorIndexOfLineType);
                    }
                    _item.setLine_type(_tmpLine_type);
                    final String _tmpSize_type;
                    if (_cursor.isNull(_cursorIndexOfSizeType)) {
                        _tmpSize_type = null;
                    } else {
                        _tmpSize_type = _cursor.getString(_cursorIndexOfSizeType);
                    }
                    _item.setSize_type(_tmpSize_type);
                    final String _tmpColor_type;
                    if (_cursor.isNull(_cursorIndexOfColorType)) {
                        _tmpColor_type = null;
                    } else {
                        _tmpColor_type = _cursor.getString(_cursorIndexOfColorType);
                    }
                    _item.setColor_type(_tmpColor_type);
                    final long _tmpU_time;
                    _tmpU_time = _cursor.getLong(_cursorIndexOfUTime);
                    _item.setU_time(_tmpU_time);
                    final long _tmpC_time;
                    _tmpC_time = _cursor.getLong(_cursorIndexOfCTime);
                    _item.setC_time(_tmpC_time);
                    final String _tmpZipUrl;
                    if (_cursor.isNull(_cursorIndexOfZipUrl)) {
                        _tmpZipUrl = null;
                    } else {
                        _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
                    }
                    _item.setZipUrl(_tmpZipUrl);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfColoredNumbers)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfColoredNumbers);
                    }
                    final List<Integer> _tmpColoredNumbers = DbConverters.fromStringToIntegerList(_tmp);
                    _item.setColoredNumbers(_tmpColoredNumbers);
                    final float _tmpProgress;
                    _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                    _item.setProgress(_tmpProgress);
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCategories)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
                    }
                    final List<String> _tmpCategories = DbConverters.fromStringToStringList(_tmp_1);
                    _item.setCategories(_tmpCategories);
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfAttachInfo)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfAttachInfo);
                    }
                    final ArrayMap<String, String> _tmpAttachInfo = DbConverters.fromStringToArrayMap(_tmp_2);
                    _item.setAttachInfo(_tmpAttachInfo);
                    final String _tmpThumbnail;
                    if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                        _tmpThumbnail = null;
                    } else {
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                    }
                    _item.setThumbnail(_tmpThumbnail);
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfCompleteNum)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfCompleteNum);
                    }
                    final List<Integer> _tmpCompleteNum = DbConverters.fromStringToIntegerList(_tmp_3);
                    _item.setCompleteNum(_tmpCompleteNum);
                    final String _tmpBgMusic;
                    if (_cursor.isNull(_cursorIndexOfBgMusic)) {
                        _tmpBgMusic = null;
                    } else {
                        _tmpBgMusic = _cursor.getString(_cursorIndexOfBgMusic);
                    }
                    _item.setBgMusic(_tmpBgMusic);
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    _item.setTitle(_tmpTitle);
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    _item.setDescription(_tmpDescription);
                    final String _tmpPhoto_url;
                    if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                        _tmpPhoto_url = null;
                    } else {
                        _tmpPhoto_url = _cursor.getString(_cursorIndexOfPhotoUrl);
                    }
                    _item.setPhoto_url(_tmpPhoto_url);
                    final String _tmpCompete_url;
                    if (_cursor.isNull(_cursorIndexOfCompeteUrl)) {
                        _tmpCompete_url = null;
                    } else {
                        _tmpCompete_url = _cursor.getString(_cursorIndexOfCompeteUrl);
                    }
                    _item.setCompete_url(_tmpCompete_url);
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfOperationTag)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfOperationTag);
                    }
                    final List<String> _tmpOperation_tag = DbConverters.fromStringToStringList(_tmp_4);
                    _item.setOperation_tag(_tmpOperation_tag);
                    final int _tmpEngagement;
                    _tmpEngagement = _cursor.getInt(_cursorIndexOfEngagement);
                    _item.setEngagement(_tmpEngagement);
                    final String _tmpCollection_id;
                    if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                        _tmpCollection_id = null;
                    } else {
                        _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
                    }
                    _item.setCollection_id(_tmpCollection_id);
                    final int _tmpNewSkeleton;
                    _tmpNewSkeleton = _cursor.getInt(_cursorIndexOfNewSkeleton);
                    _item.setNewSkeleton(_tmpNewSkeleton);
                    final int _tmpFeeling;
                    _tmpFeeling = _cursor.getInt(_cursorIndexOfFeeling);
                    _item.setFeeling(_tmpFeeling);
                    _result.add(_item);
                }
                // Marks success only after the last row has been mapped into the list.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Lists every row with progress above 0, which covers both the downloading and the completed
     * groups. With progress 0, 42.5 and 100, the last two come back. There is no ORDER BY, so
     * unlike the two lists above, the order is whatever SQLite returns.
     */
    @Override
    public final ArrayList<ImgDetailEntity> getStartedList() {
        // A negative progress, say -1, fails this test and appears only in getAll.
        final String _sql = "SELECT * FROM img_detail_list WHERE progress > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // This read uses no transaction bracket, like getById.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "line_type");
            final int _cursorIndexOfSizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "size_type");
            final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
            final int _cursorIndexOfUTime = CursorUtil.getColumnIndexOrThrow(_cursor, "u_time");
            final int _cursorIndexOfCTime = CursorUtil.getColumnIndexOrThrow(_cursor, "c_time");
            final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
            final int _cursorIndexOfColoredNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "coloredNumbers");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfAttachInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "attachInfo");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfCompleteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "completeNum");
            final int _cursorIndexOfBgMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMusic");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
            final int _cursorIndexOfCompeteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "compete_url");
            final int _cursorIndexOfOperationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_tag");
            final int _cursorIndexOfEngagement = CursorUtil.getColumnIndexOrThrow(_cursor, "engagement");
            final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
            final int _cursorIndexOfNewSkeleton = CursorUtil.getColumnIndexOrThrow(_cursor, "newSkeleton");
            final int _cursorIndexOfFeeling = CursorUtil.getColumnIndexOrThrow(_cursor, "feeling");
            // Empty when no row has started.
            final ArrayList<ImgDetailEntity> _result = new ArrayList<ImgDetailEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ImgDetailEntity _item;
                _item = new ImgDetailEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpLine_type;
                if (_cursor.isNull(_cursorIndexOfLineType)) {
                    _tmpLine_type = null;
                } else {
                    _tmpLine_type = _cursor.getString(_cursorIndexOfLineType);
                }
                _item.setLine_type(_tmpLine_type);
                final String _tmpSize_type;
                if (_cursor.isNull(_cursorIndexOfSizeType)) {
                    _tmpSize_type = null;
                } else {
                    _tmpSize_type = _cursor.getString(_cursorIndexOfSizeType);
                }
                _item.setSize_type(_tmpSize_type);
                final String _tmpColor_type;
                if (_cursor.isNull(_cursorIndexOfColorType)) {
                    _tmpColor_type = null;
                } else {
                    _tmpColor_type = _cursor.getString(_cursorIndexOfColorType);
                }
                _item.setColor_type(_tmpColor_type);
                final long _tmpU_time;
                _tmpU_time = _cursor.getLong(_cursorIndexOfUTime);
                _item.setU_time(_tmpU_time);
                final long _tmpC_time;
                _tmpC_time = _cursor.getLong(_cursorIndexOfCTime);
                _item.setC_time(_tmpC_time);
                final String _tmpZipUrl;
                if (_cursor.isNull(_cursorIndexOfZipUrl)) {
                    _tmpZipUrl = null;
                } else {
                    _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
                }
                _item.setZipUrl(_tmpZipUrl);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfColoredNumbers)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfColoredNumbers);
                }
                final List<Integer> _tmpColoredNumbers = DbConverters.fromStringToIntegerList(_tmp);
                _item.setColoredNumbers(_tmpColoredNumbers);
                final float _tmpProgress;
                // progress is kept as read, so a caller can split this list into the two groups
                // with the same 100 threshold.
                _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCategories)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
                }
                final List<String> _tmpCategories = DbConverters.fromStringToStringList(_tmp_1);
                _item.setCategories(_tmpCategories);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAttachInfo)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAttachInfo);
                }
                final ArrayMap<String, String> _tmpAttachInfo = DbConverters.fromStringToArrayMap(_tmp_2);
                _item.setAttachInfo(_tmpAttachInfo);
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                _item.setThumbnail(_tmpThumbnail);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCompleteNum)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfCompleteNum);
                }
                final List<Integer> _tmpCompleteNum = DbConverters.fromStringToIntegerList(_tmp_3);
                _item.setCompleteNum(_tmpCompleteNum);
                final String _tmpBgMusic;
                if (_cursor.isNull(_cursorIndexOfBgMusic)) {
                    _tmpBgMusic = null;
                } else {
                    _tmpBgMusic = _cursor.getString(_cursorIndexOfBgMusic);
                }
                _item.setBgMusic(_tmpBgMusic);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpDescription);
                final String _tmpPhoto_url;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhoto_url = null;
                } else {
                    _tmpPhoto_url = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                _item.setPhoto_url(_tmpPhoto_url);
                final String _tmpCompete_url;
                if (_cursor.isNull(_cursorIndexOfCompeteUrl)) {
                    _tmpCompete_url = null;
                } else {
                    _tmpCompete_url = _cursor.getString(_cursorIndexOfCompeteUrl);
                }
                _item.setCompete_url(_tmpCompete_url);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfOperationTag)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfOperationTag);
                }
                final List<String> _tmpOperation_tag = DbConverters.fromStringToStringList(_tmp_4);
                _item.setOperation_tag(_tmpOperation_tag);
                final int _tmpEngagement;
                _tmpEngagement = _cursor.getInt(_cursorIndexOfEngagement);
                _item.setEngagement(_tmpEngagement);
                final String _tmpCollection_id;
                if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                    _tmpCollection_id = null;
                } else {
                    _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
                }
                _item.setCollection_id(_tmpCollection_id);
                final int _tmpNewSkeleton;
                _tmpNewSkeleton = _cursor.getInt(_cursorIndexOfNewSkeleton);
                _item.setNewSkeleton(_tmpNewSkeleton);
                final int _tmpFeeling;
                _tmpFeeling = _cursor.getInt(_cursorIndexOfFeeling);
                _item.setFeeling(_tmpFeeling);
                _result.add(_item);
            }
            // Returned directly; there is no transaction to mark.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row, including those with progress 0 or below, mapped the same way as the
     * other list methods.
     */
    @Override
    public final ArrayList<ImgDetailEntity> getAll() {
        final String _sql = "SELECT * FROM img_detail_list";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Every row, started or not, in no set order.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "line_type");
            final int _cursorIndexOfSizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "size_type");
            final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
            final int _cursorIndexOfUTime = CursorUtil.getColumnIndexOrThrow(_cursor, "u_time");
            final int _cursorIndexOfCTime = CursorUtil.getColumnIndexOrThrow(_cursor, "c_time");
            final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
            final int _cursorIndexOfColoredNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "coloredNumbers");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfAttachInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "attachInfo");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfCompleteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "completeNum");
            final int _cursorIndexOfBgMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMusic");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
            final int _cursorIndexOfCompeteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "compete_url");
            final int _cursorIndexOfOperationTag = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_tag");
            final int _cursorIndexOfEngagement = CursorUtil.getColumnIndexOrThrow(_cursor, "engagement");
            final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
            final int _cursorIndexOfNewSkeleton = CursorUtil.getColumnIndexOrThrow(_cursor, "newSkeleton");
            final int _cursorIndexOfFeeling = CursorUtil.getColumnIndexOrThrow(_cursor, "feeling");
            // Every row becomes an entity held in memory at once, so the list size equals the
            // table's row count.
            final ArrayList<ImgDetailEntity> _result = new ArrayList<ImgDetailEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ImgDetailEntity _item;
                _item = new ImgDetailEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpLine_type;
                if (_cursor.isNull(_cursorIndexOfLineType)) {
                    _tmpLine_type = null;
                } else {
                    _tmpLine_type = _cursor.getString(_cursorIndexOfLineType);
                }
                _item.setLine_type(_tmpLine_type);
                final String _tmpSize_type;
                if (_cursor.isNull(_cursorIndexOfSizeType)) {
                    _tmpSize_type = null;
                } else {
                    _tmpSize_type = _cursor.getString(_cursorIndexOfSizeType);
                }
                _item.setSize_type(_tmpSize_type);
                final String _tmpColor_type;
                if (_cursor.isNull(_cursorIndexOfColorType)) {
                    _tmpColor_type = null;
                } else {
                    _tmpColor_type = _cursor.getString(_cursorIndexOfColorType);
                }
                _item.setColor_type(_tmpColor_type);
                final long _tmpU_time;
                _tmpU_time = _cursor.getLong(_cursorIndexOfUTime);
                _item.setU_time(_tmpU_time);
                final long _tmpC_time;
                _tmpC_time = _cursor.getLong(_cursorIndexOfCTime);
                _item.setC_time(_tmpC_time);
                final String _tmpZipUrl;
                if (_cursor.isNull(_cursorIndexOfZipUrl)) {
                    _tmpZipUrl = null;
                } else {
                    _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
                }
                _item.setZipUrl(_tmpZipUrl);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfColoredNumbers)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfColoredNumbers);
                }
                final List<Integer> _tmpColoredNumbers = DbConverters.fromStringToIntegerList(_tmp);
                _item.setColoredNumbers(_tmpColoredNumbers);
                final float _tmpProgress;
                _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCategories)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
                }
                final List<String> _tmpCategories = DbConverters.fromStringToStringList(_tmp_1);
                _item.setCategories(_tmpCategories);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAttachInfo)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAttachInfo);
                }
                final ArrayMap<String, String> _tmpAttachInfo = DbConverters.fromStringToArrayMap(_tmp_2);
                _item.setAttachInfo(_tmpAttachInfo);
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                _item.setThumbnail(_tmpThumbnail);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCompleteNum)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfCompleteNum);
                }
                final List<Integer> _tmpCompleteNum = DbConverters.fromStringToIntegerList(_tmp_3);
                _item.setCompleteNum(_tmpCompleteNum);
                final String _tmpBgMusic;
                if (_cursor.isNull(_cursorIndexOfBgMusic)) {
                    _tmpBgMusic = null;
                } else {
                    _tmpBgMusic = _cursor.getString(_cursorIndexOfBgMusic);
                }
                _item.setBgMusic(_tmpBgMusic);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpDescription);
                final String _tmpPhoto_url;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhoto_url = null;
                } else {
                    _tmpPhoto_url = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                _item.setPhoto_url(_tmpPhoto_url);
                final String _tmpCompete_url;
                if (_cursor.isNull(_cursorIndexOfCompeteUrl)) {
                    _tmpCompete_url = null;
                } else {
                    _tmpCompete_url = _cursor.getString(_cursorIndexOfCompeteUrl);
                }
                _item.setCompete_url(_tmpCompete_url);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfOperationTag)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfOperationTag);
                }
                final List<String> _tmpOperation_tag = DbConverters.fromStringToStringList(_tmp_4);
                _item.setOperation_tag(_tmpOperation_tag);
                final int _tmpEngagement;
                _tmpEngagement = _cursor.getInt(_cursorIndexOfEngagement);
                _item.setEngagement(_tmpEngagement);
                final String _tmpCollection_id;
                if (_cursor.isNull(_cursorIndexOfCollectionId)) {
                    _tmpCollection_id = null;
                } else {
                    _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
                }
                _item.setCollection_id(_tmpCollection_id);
                final int _tmpNewSkeleton;
                _tmpNewSkeleton = _cursor.getInt(_cursorIndexOfNewSkeleton);
                _item.setNewSkeleton(_tmpNewSkeleton);
                final int _tmpFeeling;
                _tmpFeeling = _cursor.getInt(_cursorIndexOfFeeling);
                _item.setFeeling(_tmpFeeling);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only the ids of completed rows. It uses the same predicate as getCompletedList but
     * has no ordering and maps no other columns.
     */
    @Override
    public final ArrayList<String> getCompletedIds() {
        // Selecting one column means the cursor has exactly one column, which is read at index 0
        // below.
        final String _sql = "SELECT id FROM img_detail_list WHERE progress >= 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                final String _tmp;
                // A NULL id is added as a null element rather than skipped, so the list size
                // equals the number of completed rows.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _item = _tmp;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows with progress of 100 or more, which matches the size of getCompletedList when
     * nothing is written in between.
     */
    @Override
    public final int countCompleted() {
        final String _sql = "SELECT COUNT(*) FROM img_detail_list WHERE progress >= 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(this.database, _statement, false);
            try {
                final int _result;
                // COUNT(*) yields one row even when nothing matches, holding 0. The else branch
                // also gives 0 if no row comes back.
                if (_cursor.moveToFirst()) {
                    _result = _cursor.getInt(0);
                } else {
                    _result = 0;
                }
                // Set after the count is read; the transaction only brackets the read.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Counts rows with progress strictly between 0 and 100. With stored values 0, 50, 99.9 and
     * 100, the result is 2.
     */
    @Override
    public final int countDownloading() {
        final String _sql = "SELECT COUNT(*) FROM img_detail_list WHERE progress < 100 and progress > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(this.database, _statement, false);
            try {
                final int _result;
                if (_cursor.moveToFirst()) {
                    // getInt reads the single COUNT(*) column at index 0.
                    _result = _cursor.getInt(0);
                } else {
                    _result = 0;
                }
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }
}
