/*
 * Stores and reads rows of the `material` SQLite table through Room, mapping each row to a
 * MaterialEntity built from fourteen columns. The constructor builds three prepared-statement
 * adapters: insert-or-replace, delete and update. Each binds entity fields by position, and each
 * write method wraps its adapter call in a transaction of its own. The read methods bind category
 * filters into a pooled RoomSQLiteQuery, walk the cursor and rebuild entities highest priority
 * first. They return either a plain list or LiveData that reruns when the table changes. The
 * reserve and extra fields pass through one shared JsonConverter as JSON text in both directions,
 * so any change to the column order, the SQL or the converter has to be made in the adapters and
 * in all five readers together.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.data.json.JsonConverter;

import com.tencent.videocut.entity.MaterialEntity;
import com.tencent.videocut.entity.MaterialExtra;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MaterialDaoImpl implements MaterialDao {
  /**
   * The database every method runs against; it supplies transactions, the invalidation tracker
   * behind the LiveData readers, and the statements the adapters and queries execute.
   */
  public final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so an entity whose row breaks a uniqueness constraint replaces
   * the stored row instead of making the insert fail.
   */
  public final EntityInsertionAdapter<MaterialEntity> __insertionAdapterOfMaterialEntity;

  /**
   * Deletes rows matched on id, categoryId, subCategoryId and thirdCategoryId together; the other
   * ten fields of the entity play no part in the match.
   */
  public final EntityDeletionOrUpdateAdapter<MaterialEntity> __deletionAdapterOfMaterialEntity;

  /**
   * Rewrites all fourteen columns of the row matched on the same four columns the deletion adapter
   * uses.
   */
  public final EntityDeletionOrUpdateAdapter<MaterialEntity> __updateAdapterOfMaterialEntity;

  /**
   * One converter instance shared by all three adapters and every read method; it turns the
   * reserve map and the extra object into JSON text and parses them back.
   */
  public final JsonConverter converter = new JsonConverter();

  /**
   * Only wires the three adapters to the given database; no SQL is executed until a DAO method is
   * called.
   */
  public MaterialDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterialEntity = new EntityInsertionAdapter<MaterialEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes bind indexes 1 to 14 used in bind below; inserting a column in the
        // middle means renumbering every later index here and in the update adapter.
        return "INSERT OR REPLACE INTO `material` (`id`,`name`,`packageUrl`,`icon`,`priority`,`categoryId`,`subCategoryId`,`thirdCategoryId`,`desc`,`reserve`,`extra`,`version`,`downloadType`,`cardId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialEntity value) {
        // Each nullable string is bound as SQL NULL when absent, so the stored column holds NULL
        // and reads back as null through getString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPackageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageUrl());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        // Priority is an int; bindLong widens it without loss, and the readers narrow it back with
        // getInt.
        stmt.bindLong(5, value.getPriority());
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubCategoryId());
        }
        if (value.getThirdCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThirdCategoryId());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        // The reserve map is stored as JSON text produced by the shared converter; a null result
        // becomes a NULL column, which the readers hand back to parseIntStringMap unchanged.
        final String _tmp = converter.intStringMapToJson(value.getReserve());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        // The extra object follows the same path through materialExtraToJson, and readers reverse
        // it with parseMaterialExtra.
        final String _tmp_1 = converter.materialExtraToJson(value.getExtra());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // Version and downloadType are ints widened to long, like priority at index 5.
        stmt.bindLong(12, value.getVersion());
        stmt.bindLong(13, value.getDownloadType());
        if (value.getCardId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCardId());
        }
      }
    };
    this.__deletionAdapterOfMaterialEntity = new EntityDeletionOrUpdateAdapter<MaterialEntity>(__db) {
      @Override
      public String createQuery() {
        // Every key is compared with `=`, and in SQL `x = NULL` is never true, so an entity with
        // any of the four key fields null deletes no row at all.
        return "DELETE FROM `material` WHERE `id` = ? AND `categoryId` = ? AND `subCategoryId` = ? AND `thirdCategoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialEntity value) {
        // Index order follows the WHERE clause: id first, then the category, sub-category and
        // third-category columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubCategoryId());
        }
        if (value.getThirdCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThirdCategoryId());
        }
      }
    };
    this.__updateAdapterOfMaterialEntity = new EntityDeletionOrUpdateAdapter<MaterialEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list takes indexes 1 to 14 and the WHERE clause takes 15 to 18, both from the
        // same entity, so the key columns are rewritten with the values they already match and a
        // row can never be moved to new keys this way. OR ABORT makes a constraint violation
        // throw, which stops saveMaterial before it marks its transaction successful.
        return "UPDATE OR ABORT `material` SET `id` = ?,`name` = ?,`packageUrl` = ?,`icon` = ?,`priority` = ?,`categoryId` = ?,`subCategoryId` = ?,`thirdCategoryId` = ?,`desc` = ?,`reserve` = ?,`extra` = ?,`version` = ?,`downloadType` = ?,`cardId` = ? WHERE `id` = ? AND `categoryId` = ? AND `subCategoryId` = ? AND `thirdCategoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialEntity value) {
        // Indexes 1 to 14 mirror the insert adapter's order exactly; the two bind methods must
        // change together.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPackageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageUrl());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        stmt.bindLong(5, value.getPriority());
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubCategoryId());
        }
        if (value.getThirdCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThirdCategoryId());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        final String _tmp = converter.intStringMapToJson(value.getReserve());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1 = converter.materialExtraToJson(value.getExtra());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        stmt.bindLong(12, value.getVersion());
        stmt.bindLong(13, value.getDownloadType());
        if (value.getCardId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCardId());
        }
        // Indexes 15 to 18 repeat the key fields for the WHERE clause. For example, an entity with
        // id "a", category "c", sub-category "s" and third category "t" only rewrites a row stored
        // with exactly those four values; if none exists, zero rows change and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCategoryId());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSubCategoryId());
        }
        if (value.getThirdCategoryId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getThirdCategoryId());
        }
      }
    };
  }

  @Override
  public void saveMaterials(List<MaterialEntity> materialList) {
    // The finally block makes __db.endTransaction() run even when the adapter call throws. __db.setTransactionSuccessful() is reached
    // only when that call returns normally, so it must stay the last step inside the try.
    this.__db.assertNotSuspendingTransaction();
    // A single transaction covers the whole list, so if the insert of any one entity throws, the
    // rows already inserted by this call are rolled back too; an empty list commits with nothing
    // written.
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfMaterialEntity.insert(materialList);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Deletes every stored row whose four key columns match an entity in the list and writes nothing
   * back. Entities that match no row are passed over without error.
   */
  @Override
  public void replaceMaterials(List<MaterialEntity> materialList) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handleMultiple returns the deleted-row count, which is dropped here. If any delete throws,
      // the finally block ends the transaction uncommitted and every deletion made by this call is
      // undone.
      this.__deletionAdapterOfMaterialEntity.handleMultiple(materialList);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Updates one existing row in place and never inserts. An entity with no matching row leaves the
   * table unchanged, and the caller is not told, because the affected-row count from handle is
   * discarded.
   */
  @Override
  public void saveMaterial(MaterialEntity materialEntity) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // A constraint failure under UPDATE OR ABORT throws here, so setTransactionSuccessful is
      // skipped and the update is rolled back.
      this.__updateAdapterOfMaterialEntity.handle(materialEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Runs the query once on the calling thread and returns a new list of every row in the category,
   * highest priority first; rows with equal priority come back in whatever order SQLite yields. A
   * null categoryId is bound as NULL, and `categoryId = NULL` matches nothing, so null gives an
   * empty list rather than the rows without a category.
   */
  @Override
  public List<MaterialEntity> listMaterialsByCategory(String categoryId) {
    final String _sql = "SELECT * FROM material WHERE categoryId = ? ORDER BY priority DESC";
    // acquire hands out a pooled statement with one argument slot; after release in the finally
    // block it belongs to the pool again and must not be touched.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    this.__db.assertNotSuspendingTransaction();
    // The cursor is read directly, and since no cancellation signal is passed, the query cannot be
    // cancelled from outside once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column makes
      // getColumnIndexOrThrow throw, and the finally block still closes the cursor and releases
      // the statement.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfThirdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdCategoryId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      // The list is presized to the row count, so a category with zero rows yields an empty list,
      // never null.
      final List<MaterialEntity> _result = new ArrayList<MaterialEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPackageUrl;
        _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final int _tmpPriority;
        // Integer columns are read with getInt, matching the int values the adapters widened to
        // long when writing.
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        final String _tmpThirdCategoryId;
        _tmpThirdCategoryId = _cursor.getString(_cursorIndexOfThirdCategoryId);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReserve);
        final Map<Integer, String> _tmpReserve;
        // The stored JSON text goes back through the same converter that wrote it, and the entity
        // receives whatever parseIntStringMap returns.
        _tmpReserve = converter.parseIntStringMap(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfExtra);
        final MaterialExtra _tmpExtra;
        _tmpExtra = converter.parseMaterialExtra(_tmp_1);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpDownloadType;
        _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
        final String _tmpCardId;
        _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        // Arguments follow the table's column order; swapping two adjacent String arguments would
        // still compile but store values in the wrong fields, so keep this call in step with the
        // adapters.
        _item = new MaterialEntity(_tmpId,_tmpName,_tmpPackageUrl,_tmpIcon,_tmpPriority,_tmpCategoryId,_tmpSubCategoryId,_tmpThirdCategoryId,_tmpDesc,_tmpReserve,_tmpExtra,_tmpVersion,_tmpDownloadType,_tmpCardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on both return and exception, and the cursor is closed before __statement.release() is
      // called.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query and row mapping as listMaterialsByCategory, returned as LiveData. The callable runs
   * when the LiveData becomes active and again whenever Room's invalidation tracker reports a
   * write to the material table, each time producing a fresh list. The category is bound once
   * here, so one LiveData filters on the value given at creation for its whole life.
   */
  @Override
  public LiveData<List<MaterialEntity>> observeMaterialsByCategory(String categoryId) {
    final String _sql = "SELECT * FROM material WHERE categoryId = ? ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    // The table array tells the tracker which writes invalidate this query, and the false argument
    // runs each query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"material"}, false, new Callable<List<MaterialEntity>>() {
      // The statement is shared by every query run; it is released only when this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MaterialEntity> call() throws Exception {
        // Runs on the executor Room uses for LiveData queries, not on the observer's thread, and
        // reuses the one bound statement on every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
          final int _cursorIndexOfThirdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdCategoryId");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          // Each run builds a new list, so a list already delivered to observers is never changed
          // by a later run.
          final List<MaterialEntity> _result = new ArrayList<MaterialEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MaterialEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPackageUrl;
            _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpSubCategoryId;
            _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
            final String _tmpThirdCategoryId;
            _tmpThirdCategoryId = _cursor.getString(_cursorIndexOfThirdCategoryId);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfReserve);
            final Map<Integer, String> _tmpReserve;
            _tmpReserve = converter.parseIntStringMap(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfExtra);
            final MaterialExtra _tmpExtra;
            // The extra JSON is parsed again on every run, so observers receive new MaterialExtra
            // objects each time rather than shared instances.
            _tmpExtra = converter.parseMaterialExtra(_tmp_1);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final int _tmpDownloadType;
            _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
            final String _tmpCardId;
            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
            _item = new MaterialEntity(_tmpId,_tmpName,_tmpPackageUrl,_tmpIcon,_tmpPriority,_tmpCategoryId,_tmpSubCategoryId,_tmpThirdCategoryId,_tmpDesc,_tmpReserve,_tmpExtra,_tmpVersion,_tmpDownloadType,_tmpCardId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement keeps its bindings for the next
          // invalidation.
          _cursor.close();
        }
      }
    });
  }

  /**
   * LiveData counterpart of listMaterialsBySubCategory. Both filters are bound once at creation; a
   * null for either one makes every run return an empty list, because the `=` comparison against
   * NULL never holds.
   */
  @Override
  public LiveData<List<MaterialEntity>> observeMaterialsBySubCategory(String categoryId,
      String subCategoryId) {
    final String _sql = "SELECT * FROM material WHERE categoryId = ? AND subCategoryId = ? ORDER BY priority DESC";
    // Two argument slots, filled in the same order as the placeholders in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    if (subCategoryId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, subCategoryId);
    }
    // Only writes to the material table trigger a rerun; writes to other tables leave the last
    // delivered list in place.
    return __db.getInvalidationTracker().createLiveData(new String[] {"material"}, false, new Callable<List<MaterialEntity>>() {
      // The statement is shared by every query run; it is released only when this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MaterialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
          final int _cursorIndexOfThirdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdCategoryId");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          // Column lookup repeats on every run, since each run opens a new cursor over the same
          // statement.
          final List<MaterialEntity> _result = new ArrayList<MaterialEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MaterialEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPackageUrl;
            _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpSubCategoryId;
            _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
            final String _tmpThirdCategoryId;
            _tmpThirdCategoryId = _cursor.getString(_cursorIndexOfThirdCategoryId);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfReserve);
            final Map<Integer, String> _tmpReserve;
            _tmpReserve = converter.parseIntStringMap(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfExtra);
            final MaterialExtra _tmpExtra;
            _tmpExtra = converter.parseMaterialExtra(_tmp_1);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final int _tmpDownloadType;
            _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
            final String _tmpCardId;
            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
            // Mapping matches the other readers field for field, so an entity written by the
            // adapters comes back with the same values, apart from anything the JSON round trip
            // changes.
            _item = new MaterialEntity(_tmpId,_tmpName,_tmpPackageUrl,_tmpIcon,_tmpPriority,_tmpCategoryId,_tmpSubCategoryId,_tmpThirdCategoryId,_tmpDesc,_tmpReserve,_tmpExtra,_tmpVersion,_tmpDownloadType,_tmpCardId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here frees it even when mapping throws; the exception then reaches
          // Room's LiveData machinery instead of this caller.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Synchronous lookup where all three category columns must equal the arguments. For example,
   * ("c", "s", "t") returns only rows stored with exactly those three values, highest priority
   * first; a row whose thirdCategoryId is NULL is never returned, even when the argument is null.
   */
  @Override
  public List<MaterialEntity> findMaterialsByThirdCategory(String categoryId,
      String subCategoryId, String thirdCategoryId) {
    final String _sql = "SELECT * FROM material WHERE categoryId = ? AND subCategoryId = ? AND thirdCategoryId = ? ORDER BY priority DESC";
    // Three argument slots, bound in the order categoryId, subCategoryId, thirdCategoryId to match
    // the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    if (subCategoryId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, subCategoryId);
    }
    if (thirdCategoryId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, thirdCategoryId);
    }
    this.__db.assertNotSuspendingTransaction();
    // The query runs immediately on the caller's thread, so calling this from the main thread
    // blocks it for the length of the query and the row mapping.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfThirdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdCategoryId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      // Zero matches yield an empty list; the caller never receives null.
      final List<MaterialEntity> _result = new ArrayList<MaterialEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPackageUrl;
        _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        final String _tmpThirdCategoryId;
        _tmpThirdCategoryId = _cursor.getString(_cursorIndexOfThirdCategoryId);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReserve);
        final Map<Integer, String> _tmpReserve;
        _tmpReserve = converter.parseIntStringMap(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfExtra);
        final MaterialExtra _tmpExtra;
        // The extra column is parsed per row; the cost grows with the number of rows in the
        // result, not with the size of the table.
        _tmpExtra = converter.parseMaterialExtra(_tmp_1);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpDownloadType;
        _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
        final String _tmpCardId;
        _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        _item = new MaterialEntity(_tmpId,_tmpName,_tmpPackageUrl,_tmpIcon,_tmpPriority,_tmpCategoryId,_tmpSubCategoryId,_tmpThirdCategoryId,_tmpDesc,_tmpReserve,_tmpExtra,_tmpVersion,_tmpDownloadType,_tmpCardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Synchronous form of observeMaterialsBySubCategory: it filters on categoryId and subCategoryId
   * and accepts any thirdCategoryId, including NULL, returning rows highest priority first.
   */
  @Override
  public List<MaterialEntity> listMaterialsBySubCategory(String categoryId, String subCategoryId) {
    final String _sql = "SELECT * FROM material WHERE categoryId = ? AND subCategoryId = ? ORDER BY priority DESC";
    // Two slots, bound categoryId first and subCategoryId second; swapping them would silently
    // search for the wrong pair.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    if (subCategoryId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, subCategoryId);
    }
    // Room's check runs after binding and before the cursor opens, so an exception from it still
    // leaves the acquired statement unreleased by this method's finally block.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfThirdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdCategoryId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      // The list capacity comes from the cursor's row count, which is known before the loop
      // begins.
      final List<MaterialEntity> _result = new ArrayList<MaterialEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPackageUrl;
        _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        final String _tmpThirdCategoryId;
        _tmpThirdCategoryId = _cursor.getString(_cursorIndexOfThirdCategoryId);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfReserve);
        final Map<Integer, String> _tmpReserve;
        // The reserve map is rebuilt from its JSON text per row, exactly as the other readers do.
        _tmpReserve = converter.parseIntStringMap(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfExtra);
        final MaterialExtra _tmpExtra;
        _tmpExtra = converter.parseMaterialExtra(_tmp_1);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpDownloadType;
        _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
        final String _tmpCardId;
        _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        // Each row becomes a new MaterialEntity, so callers can hold or change the returned
        // entities without affecting later queries.
        _item = new MaterialEntity(_tmpId,_tmpName,_tmpPackageUrl,_tmpIcon,_tmpPriority,_tmpCategoryId,_tmpSubCategoryId,_tmpThirdCategoryId,_tmpDesc,_tmpReserve,_tmpExtra,_tmpVersion,_tmpDownloadType,_tmpCardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors the other synchronous readers: close the cursor, then release the
      // statement back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
