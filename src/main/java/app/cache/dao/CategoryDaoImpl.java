/*
 * Stores and reads category rows through Room, turning the extra map and the materials list into
 * text and back with one shared converter. All three writes go through the same INSERT OR REPLACE
 * adapter inside a transaction, so an incoming row that clashes on a key overwrites the stored
 * one. Each read binds its arguments into a pooled RoomSQLiteQuery and maps cursor columns to
 * CategoryEntity in the same way. observeCategories wraps that mapping in LiveData that queries
 * again when the table changes, listCategories runs it once, and the two find methods return the
 * match with the smallest priority, or null.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.data.json.JsonConverter;

import com.tencent.videocut.entity.CategoryEntity;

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

/**
 * Reads and writes the category table. Rows are keyed by id, parentId and parentSubId. The
 * extra and materials fields are stored as JSON text columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoImpl implements CategoryDao {
  // Supplies the connection and transaction control that every method here uses; both adapters are
  // bound to it when they are built.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  public final EntityDeletionOrUpdateAdapter<CategoryEntity> __deletionAdapterOfCategoryEntity;

  // One converter serves bind() on writes and all three read paths, so a format change in
  // intStringMapToJson or stringListToJson must stay readable by parseIntStringMap and
  // parseStringList.
  public final JsonConverter converters = new JsonConverter();

  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders in column order, which bind() fills by position 1 to 8. Adding a
        // column means changing this list and every index in bind() together.
        return "INSERT OR REPLACE INTO `category` (`id`,`parentId`,`parentSubId`,`name`,`priority`,`extra`,`hasNew`,`materials`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        if (value.getParentSubId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentSubId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // priority and hasNew are ints widened to long for binding, and every read path takes them
        // back with getInt.
        stmt.bindLong(5, value.getPriority());
        final String _tmp;
        // extra is converted before binding. When the converter returns null, the column gets SQL
        // NULL rather than a JSON string, and the read side then hands that null back to
        // parseIntStringMap.
        _tmp = converters.intStringMapToJson(value.getExtra());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getHasNew());
        final String _tmp_1;
        _tmp_1 = converters.stringListToJson(value.getMaterials());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category` WHERE `id` = ? AND `parentId` = ? AND `parentSubId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        if (value.getParentSubId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentSubId());
        }
      }
    };
  }

  @Override
  public void saveCategories(List<CategoryEntity> categories) {
    // The whole list goes through one insert(...) call placed between beginTransaction() and setTransactionSuccessful(). endTransaction() runs in finally
    // whether or not an insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list writes nothing, and the transaction still commits with no change.
      __insertionAdapterOfCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the same steps as saveCategories. Nothing is deleted first, so stored rows that are
  // missing from the list stay in the table.
  @Override
  public void replaceCategories(List<CategoryEntity> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity replaces the row that matches its id, parentId and parentSubId, or is added.
      __insertionAdapterOfCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one entity through the same adapter and transaction pattern as the list writes.
  @Override
  public void saveCategory(CategoryEntity category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CategoryEntity>> observeCategories(String parentId) {
    // ORDER BY priority sorts in ascending order, so the smallest priority value comes first, and
    // rows with equal priority have no guaranteed order. A null parentId binds NULL, which matches
    // no row, so the list is empty.
    final String _sql = "SELECT * FROM category WHERE parentId = ? ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // Room runs call() again whenever the category table is invalidated while the LiveData is
    // observed. The false argument means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category"}, false, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        // call() runs on Room's query executor rather than on the caller's thread. It reuses the
        // same bound _statement on every refresh and closes its own cursor each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSubId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
          final int _cursorIndexOfMaterials = CursorUtil.getColumnIndexOrThrow(_cursor, "materials");
          // getCount() sizes the list to the row count up front. Each pass of the loop maps one
          // row, so the result keeps the priority order of the query.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            final String _tmpParentSubId;
            _tmpParentSubId = _cursor.getString(_cursorIndexOfParentSubId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final Map<Integer, String> _tmpExtra;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfExtra);
            // A NULL extra column comes back from getString as null and is passed to
            // parseIntStringMap unchanged; the same holds for materials below.
            _tmpExtra = converters.parseIntStringMap(_tmp);
            final int _tmpHasNew;
            _tmpHasNew = _cursor.getInt(_cursorIndexOfHasNew);
            final List<String> _tmpMaterials;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMaterials);
            _tmpMaterials = converters.parseStringList(_tmp_1);
            // Constructor arguments follow the table's column order: id, parentId, parentSubId,
            // name, priority, extra, hasNew, materials.
            _item = new CategoryEntity(_tmpId,_tmpParentId,_tmpParentSubId,_tmpName,_tmpPriority,_tmpExtra,_tmpHasNew,_tmpMaterials);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // call() reads _statement on every invocation, so release() is left to this Callable's
      // finalization instead of running in call()'s finally.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CategoryEntity> listCategories(String parentId) {
    final String _sql = "SELECT * FROM category WHERE parentId = ? ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is closed before _statement.release(), and both run even if reading a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSubId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
      final int _cursorIndexOfMaterials = CursorUtil.getColumnIndexOrThrow(_cursor, "materials");
      // Column indexes are looked up by name once before the loop. getColumnIndexOrThrow fails at
      // once if the table lacks a column, instead of failing later on a row.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpParentSubId;
        _tmpParentSubId = _cursor.getString(_cursorIndexOfParentSubId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final Map<Integer, String> _tmpExtra;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExtra);
        _tmpExtra = converters.parseIntStringMap(_tmp);
        final int _tmpHasNew;
        _tmpHasNew = _cursor.getInt(_cursorIndexOfHasNew);
        final List<String> _tmpMaterials;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMaterials);
        _tmpMaterials = converters.parseStringList(_tmp_1);
        _item = new CategoryEntity(_tmpId,_tmpParentId,_tmpParentSubId,_tmpName,_tmpPriority,_tmpExtra,_tmpHasNew,_tmpMaterials);
        _result.add(_item);
      }
      // Never null: when no row has this parentId, the list comes back empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryEntity findCategory(String parentId, String id) {
    // LIMIT 1 together with ORDER BY priority picks the smallest priority among the matches. For
    // example, rows with the same parentId and id under parentSubId x at priority 3 and y at
    // priority 1 return the y row.
    final String _sql = "SELECT * FROM category WHERE parentId = ? AND id = ? ORDER BY priority LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSubId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
      final int _cursorIndexOfMaterials = CursorUtil.getColumnIndexOrThrow(_cursor, "materials");
      final CategoryEntity _result;
      // moveToFirst() is false when nothing matches, so the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpParentSubId;
        _tmpParentSubId = _cursor.getString(_cursorIndexOfParentSubId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final Map<Integer, String> _tmpExtra;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExtra);
        _tmpExtra = converters.parseIntStringMap(_tmp);
        final int _tmpHasNew;
        _tmpHasNew = _cursor.getInt(_cursorIndexOfHasNew);
        final List<String> _tmpMaterials;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMaterials);
        _tmpMaterials = converters.parseStringList(_tmp_1);
        _result = new CategoryEntity(_tmpId,_tmpParentId,_tmpParentSubId,_tmpName,_tmpPriority,_tmpExtra,_tmpHasNew,_tmpMaterials);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // release() returns the query object to Room's pool, so _statement must not be used after
      // this point.
      _statement.release();
    }
  }

  @Override
  public CategoryEntity findSubCategory(String parentId, String folderId, String id) {
    // Adds parentSubId, bound from folderId, to the filter, so all three key columns are fixed. A
    // null in any argument binds NULL, matches nothing, and the method returns null.
    final String _sql = "SELECT * FROM category WHERE parentId = ? AND parentSubId = ? AND id = ? ORDER BY priority LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    _argIndex = 3;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSubId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
      final int _cursorIndexOfMaterials = CursorUtil.getColumnIndexOrThrow(_cursor, "materials");
      final CategoryEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpParentSubId;
        _tmpParentSubId = _cursor.getString(_cursorIndexOfParentSubId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final Map<Integer, String> _tmpExtra;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExtra);
        _tmpExtra = converters.parseIntStringMap(_tmp);
        final int _tmpHasNew;
        _tmpHasNew = _cursor.getInt(_cursorIndexOfHasNew);
        final List<String> _tmpMaterials;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMaterials);
        _tmpMaterials = converters.parseStringList(_tmp_1);
        _result = new CategoryEntity(_tmpId,_tmpParentId,_tmpParentSubId,_tmpName,_tmpPriority,_tmpExtra,_tmpHasNew,_tmpMaterials);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
