/*
 * Stores video-editing drafts in the `draft` table of a Room database and reads them back, either
 * as live lists of summary rows or as one-off lists of full rows. Each write (insert, delete,
 * rename) runs in its own transaction on the calling thread. Each observe method instead gives
 * Room a Callable that re-runs its query whenever the `draft` table changes. Nested models are
 * turned into blobs, and draft types into integers, by the one shared converters instance in both
 * directions, so every method reads values back with the same mapping that was used to write them.
 * Write statements are set up once in the constructor and reused on each call.
 */
package app.draft.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.tencent.videocut.data.DraftEntity;
import com.tencent.videocut.data.DraftMetadata;
import com.tencent.videocut.data.DraftType;
import com.tencent.videocut.model.LightTemplateModel;
import com.tencent.videocut.model.MediaModel;
import com.tencent.videocut.model.TemplateModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DraftRepository on top of the RoomDatabase it is given; every adapter this instance
 * creates is bound to that same database.
 */
public final class DraftDaoImpl implements DraftRepository {
  public final RoomDatabase database;

  /**
   * The single codec behind every bind and every read in this class, so changing one of its
   * mappings changes how rows that are already stored decode.
   */
  public final DraftModelCodec converters = new DraftModelCodec();

  /**
   * Writes a whole DraftEntity; its twelve placeholders are bound in the column order its query
   * lists.
   */
  public final EntityInsertionAdapter<DraftEntity> insertionAdapter;

  /**
   * Deletes by the id carried in a DraftId; no other field of DraftId is bound.
   */
  public final EntityDeletionOrUpdateAdapter<DraftId> deletionAdapter;

  /**
   * Reusable statement that sets the cover and the update time of the draft with a given id.
   */
  public final SharedSQLiteStatement updateAdapter;

  /**
   * Reusable statement behind updateName; each acquire must be paired with a release so the shared
   * statement can be handed out again.
   */
  public final SharedSQLiteStatement renameAdapter;

  /**
   * Only the SQL text and the bind rules are fixed here; the values are bound on each call.
   */
  public DraftDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DraftEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a unique column replaces
        // that row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `draft` (`id`,`uid`,`name`,`cover`,`duration`,`mediaModel`,`templateModel`,`lightTemplateModel`,`createTime`,`updateTime`,`version`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DraftEntity value) {
        // Each nullable string column gets SQL NULL for a null value; bindString is only ever
        // called with a non-null string.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUid());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getCover() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCover());
        }
        // Duration, like the two times and the version below, is a primitive and is bound
        // directly, with no null case.
        statement.bindLong(5, value.getDuration());
        // If the codec returns null, the blob column is stored as NULL; the two template columns
        // below follow the same rule.
        final byte[] _mediaModelBlob = getConverters(DraftDaoImpl.this).encodeMediaModel(value.getMediaModel());
        if (_mediaModelBlob == null) {
          statement.bindNull(6);
        } else {
          statement.bindBlob(6, _mediaModelBlob);
        }
        final byte[] _templateModelBlob = getConverters(DraftDaoImpl.this).encodeTemplateModel(value.getTemplateModel());
        if (_templateModelBlob == null) {
          statement.bindNull(7);
        } else {
          statement.bindBlob(7, _templateModelBlob);
        }
        final byte[] _lightTemplateModelBlob = getConverters(DraftDaoImpl.this).encodeLightTemplateModel(value.getLightTemplateModel());
        if (_lightTemplateModelBlob == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, _lightTemplateModelBlob);
        }
        statement.bindLong(9, value.getCreateTime());
        statement.bindLong(10, value.getUpdateTime());
        statement.bindLong(11, value.getVersion());
        // The type is stored as the integer from draftTypeToValue, which is the same mapping the
        // queries bind in their WHERE clauses, so writer and readers must change together.
        statement.bindLong(12, getConverters(DraftDaoImpl.this).draftTypeToValue(value.getType()));
      }
    };
    // Room runs this adapter through handle, which binds the id and reports how many rows were
    // affected.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DraftId>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; for a null id the test `id = NULL` is never true in SQL, so no row
        // is deleted.
        return "DELETE FROM `draft` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DraftId value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    // Binds nothing in advance; a caller would acquire it and bind cover, updateTime and id to
    // positions 1 to 3.
    this.updateAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE draft SET cover = ?, updateTime = ? WHERE id = ?";
        return _query;
      }
    };
    // Placeholders are name, updateTime and id, in that order, which is the order updateName binds
    // them.
    this.renameAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE draft SET name = ?, updateTime = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Static accessor that lets the anonymous adapter and Callable classes reach the codec through
   * the outer instance.
   */
  public static DraftModelCodec getConverters(DraftDaoImpl dao) {
    return dao.converters;
  }

  /**
   * Static accessor used by the observe methods' Callables to reach the database each time they
   * run.
   */
  public static RoomDatabase getDatabase(DraftDaoImpl dao) {
    return dao.database;
  }

  @Override
  public long insert(final DraftEntity draftEntity) {
    // setTransactionSuccessful() is reached only when the insert returns normally. endTransaction() sits in finally, so it is reached
    // even when the insert throws.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Yields the SQLite rowid of the written row, as the statement reports it.
      final long _result = insertionAdapter.insertAndReturnId(draftEntity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<DraftMetadata>> observeByType(final DraftType type) {
    // Selects only the summary columns and leaves out the three model blobs, so observers never
    // decode model data; rows with the newest updateTime come first.
    final String _sql = "SELECT id, uid, name, cover, duration, createTime, updateTime, version, type FROM draft WHERE type = ? ORDER BY updateTime DESC";
    // Acquired and bound once here, so the type stays fixed for the life of the returned LiveData;
    // watching another type takes another call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, getConverters(DraftDaoImpl.this).draftTypeToValue(type));
    // Room re-runs call on a background executor each time the `draft` table is invalidated while
    // the LiveData is active; false means the query is not wrapped in a transaction.
    return getDatabase(DraftDaoImpl.this).getInvalidationTracker().createLiveData(new String[]{"draft"}, false, new Callable<List<DraftMetadata>>() {
      @Override
      public List<DraftMetadata> call() throws Exception {
        Cursor _cursor = DBUtil.query(getDatabase(DraftDaoImpl.this), _statement, false, null);
        try {
          // Columns are found by name, so the reads below do not depend on the SELECT order; a
          // missing column throws instead of returning the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is sized to the row count; when nothing matches, an empty list is delivered,
          // never null.
          final List<DraftMetadata> _result = new ArrayList<DraftMetadata>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DraftMetadata _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final DraftType _tmpType;
            final int _typeValue;
            _typeValue = _cursor.getInt(_cursorIndexOfType);
            // Turns the stored integer back into a DraftType with the inverse of draftTypeToValue.
            _tmpType = getConverters(DraftDaoImpl.this).draftTypeFromValue(_typeValue);
            _item = new DraftMetadata(_tmpId,_tmpUid,_tmpName,_tmpCover,_tmpDuration,_tmpUpdateTime,_tmpCreateTime,_tmpVersion,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a read or a decode throws, while
          // _statement stays bound for the next run.
          _cursor.close();
        }
      }

      // Every run of call reads _statement, so its release() waits until the Callable itself is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int delete(final DraftId draftId) {
    database.assertNotSuspendingTransaction();
    // One transaction per call; a caller that already holds a transaction has this one nested
    // inside it.
    database.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows deleted, so the result is 0 when no draft has that id.
      _total +=deletionAdapter.handle(draftId);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateName(final String id, final String name, final long updateTime) {
    database.assertNotSuspendingTransaction();
    // The statement is taken from renameAdapter before the transaction opens. It is released in
    // finally, after endTransaction(), even when the update throws.
    final SupportSQLiteStatement _stmt = renameAdapter.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updateTime);
    _argIndex = 3;
    // A null id binds NULL, and `id = NULL` matches no row, so the update changes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The transaction opens only after all three values are bound, so a failure while binding
    // never leaves a transaction open.
    database.beginTransaction();
    try {
      // The count of changed rows is dropped; the caller cannot tell whether the id existed.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      renameAdapter.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DraftMetadata>> observeByTypeAndUid(final DraftType type, final String uid) {
    // Same projection and ordering as observeByType, with an added uid filter.
    final String _sql = "SELECT id, uid, name, cover, duration, createTime, updateTime, version, type FROM draft WHERE type = ? AND uid = ? ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, getConverters(DraftDaoImpl.this).draftTypeToValue(type));
    _argIndex = 2;
    // A null uid binds NULL, and `uid = NULL` is never true, so this LiveData then always delivers
    // an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Both bound values are fixed in _statement; a new type or uid needs a new call.
    return getDatabase(DraftDaoImpl.this).getInvalidationTracker().createLiveData(new String[]{"draft"}, false, new Callable<List<DraftMetadata>>() {
      @Override
      public List<DraftMetadata> call() throws Exception {
        Cursor _cursor = DBUtil.query(getDatabase(DraftDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<DraftMetadata> _result = new ArrayList<DraftMetadata>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DraftMetadata _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final DraftType _tmpType;
            final int _typeValue;
            _typeValue = _cursor.getInt(_cursorIndexOfType);
            _tmpType = getConverters(DraftDaoImpl.this).draftTypeFromValue(_typeValue);
            _item = new DraftMetadata(_tmpId,_tmpUid,_tmpName,_tmpCover,_tmpDuration,_tmpUpdateTime,_tmpCreateTime,_tmpVersion,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DraftMetadata>> observeByTypes(final List<? extends DraftType> types) {
    // The IN list is sized to the input: for three types the SQL ends in `type IN (?,?,?) ORDER BY
    // updateTime DESC` and _argCount is 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id, uid, name, cover, duration, createTime, updateTime, version, type FROM draft WHERE type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY updateTime DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound to positions 1 up to the list size, in the list's iteration order.
    for (DraftType _item : types) {
      _statement.bindLong(_argIndex, getConverters(DraftDaoImpl.this).draftTypeToValue(_item));
      _argIndex++;
    }
    // The type values are copied into _statement before this point, so later changes to the
    // caller's list do not change the query.
    return getDatabase(DraftDaoImpl.this).getInvalidationTracker().createLiveData(new String[]{"draft"}, false, new Callable<List<DraftMetadata>>() {
      @Override
      public List<DraftMetadata> call() throws Exception {
        Cursor _cursor = DBUtil.query(getDatabase(DraftDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<DraftMetadata> _result = new ArrayList<DraftMetadata>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DraftMetadata _metadata;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final DraftType _tmpType;
            final int _typeValue;
            _typeValue = _cursor.getInt(_cursorIndexOfType);
            // Uses the same integer-to-type mapping as the other observers.
            _tmpType = getConverters(DraftDaoImpl.this).draftTypeFromValue(_typeValue);
            _metadata = new DraftMetadata(_tmpId,_tmpUid,_tmpName,_tmpCover,_tmpDuration,_tmpUpdateTime,_tmpCreateTime,_tmpVersion,_tmpType);
            _result.add(_metadata);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DraftContent> queryByType(final DraftType type) {
    // Reads only the type and the three model blobs of every draft of one type, newest first.
    final String _sql = "SELECT type, mediaModel, templateModel, lightTemplateModel FROM draft WHERE type = ? ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, converters.draftTypeToValue(type));
    // Runs synchronously on the calling thread; the assertion throws if that thread is inside a
    // suspending Room transaction.
    database.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMediaModel = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaModel");
      final int _cursorIndexOfTemplateModel = CursorUtil.getColumnIndexOrThrow(_cursor, "templateModel");
      final int _cursorIndexOfLightTemplateModel = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTemplateModel");
      final List<DraftContent> _result = new ArrayList<DraftContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DraftContent _item;
        final DraftType _tmpType;
        final int _typeValue;
        _typeValue = _cursor.getInt(_cursorIndexOfType);
        _tmpType = converters.draftTypeFromValue(_typeValue);
        final MediaModel _tmpMediaModel;
        final byte[] _mediaModelBlob;
        _mediaModelBlob = _cursor.getBlob(_cursorIndexOfMediaModel);
        // Each blob is decoded with the counterpart of the encoder that insert used for that
        // column.
        _tmpMediaModel = converters.decodeMediaModel(_mediaModelBlob);
        final TemplateModel _tmpTemplateModel;
        final byte[] _templateModelBlob;
        _templateModelBlob = _cursor.getBlob(_cursorIndexOfTemplateModel);
        _tmpTemplateModel = converters.decodeTemplateModel(_templateModelBlob);
        final LightTemplateModel _tmpLightTemplateModel;
        final byte[] _lightTemplateModelBlob;
        _lightTemplateModelBlob = _cursor.getBlob(_cursorIndexOfLightTemplateModel);
        _tmpLightTemplateModel = converters.decodeLightTemplateModel(_lightTemplateModelBlob);
        // DraftContent keeps the type next to the decoded models, with no id or name.
        _item = new DraftContent(_tmpType,_tmpMediaModel,_tmpTemplateModel,_tmpLightTemplateModel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the observed queries, _statement is released right after this one query,
      // together with closing the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DraftEntity> queryById(final String id) {
    // SELECT * is read by column name below, so a reordering of the table's columns still maps
    // correctly.
    final String _sql = "SELECT * FROM draft WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id matches no row, so the result is then an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    database.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMediaModel = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaModel");
      final int _cursorIndexOfTemplateModel = CursorUtil.getColumnIndexOrThrow(_cursor, "templateModel");
      final int _cursorIndexOfLightTemplateModel = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTemplateModel");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Returns a list rather than a single entity; an unknown id gives an empty list.
      final List<DraftEntity> _result = new ArrayList<DraftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DraftEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final MediaModel _tmpMediaModel;
        final byte[] _mediaModelBlob;
        _mediaModelBlob = _cursor.getBlob(_cursorIndexOfMediaModel);
        _tmpMediaModel = converters.decodeMediaModel(_mediaModelBlob);
        final TemplateModel _tmpTemplateModel;
        final byte[] _templateModelBlob;
        _templateModelBlob = _cursor.getBlob(_cursorIndexOfTemplateModel);
        _tmpTemplateModel = converters.decodeTemplateModel(_templateModelBlob);
        final LightTemplateModel _tmpLightTemplateModel;
        final byte[] _lightTemplateModelBlob;
        _lightTemplateModelBlob = _cursor.getBlob(_cursorIndexOfLightTemplateModel);
        _tmpLightTemplateModel = converters.decodeLightTemplateModel(_lightTemplateModelBlob);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final DraftType _tmpType;
        final int _typeValue;
        _typeValue = _cursor.getInt(_cursorIndexOfType);
        _tmpType = converters.draftTypeFromValue(_typeValue);
        // DraftEntity takes createTime before updateTime, the same order the insert binds them.
        _item = new DraftEntity(_tmpId,_tmpUid,_tmpName,_tmpCover,_tmpDuration,_tmpMediaModel,_tmpTemplateModel,_tmpLightTemplateModel,_tmpCreateTime,_tmpUpdateTime,_tmpVersion,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released only after the cursor that reads from it is closed, and is not
      // touched again afterwards.
      _statement.release();
    }
  }
}
