/*
 * Stores search history in the Room table `history`. An insert replaces any row it conflicts with,
 * a clear deletes every row, and a query returns LiveData that reruns whenever the table changes.
 * Both writes assert they are not inside a suspending transaction and run in their own
 * transaction. The query reads rows newest first by searchTimeMs and limits them to the requested
 * count.
 */
package music.history.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.tencent.videocut.module.music.history.SearchHistoryEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDao_Impl implements SearchHistoryRepository {
  public final RoomDatabase database;

  /**
   * Binds the four entity fields to the placeholders in column order.
   */
  public final EntityInsertionAdapter<SearchHistoryEntity> insertionAdapter;

  /**
   * One compiled DELETE reused across calls; each acquire must be matched by a release.
   */
  public final SharedSQLiteStatement deleteAdapter;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `history` (`searchKey`,`searchTimeMs`,`searchResultCount`,`success`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SearchHistoryEntity entity) {
        // A null key is stored as SQL NULL instead of being passed to bindString.
        if (entity.getSearchKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSearchKey());
        }
        statement.bindLong(2, entity.getSearchTimeMs());
        statement.bindLong(3, entity.getSearchResultCount());
        final int _tmp;
        // The boolean is stored as 1 or 0, and the query reads any non-zero value back as true.
        _tmp = entity.getSuccess() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM history";
      }
    };
  }

  @Override
  public void insertHistory(final SearchHistoryEntity entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    // The finally runs endTransaction() even when the insert throws, so the opening beginTransaction() is always paired.
    try {
      insertionAdapter.insert(entity);
      // Only reached when the insert succeeds; without it, endTransaction rolls the insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearHistory() {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after endTransaction, so the
    // shared statement is returned even when the delete throws.
    final SupportSQLiteStatement stmt = deleteAdapter.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAdapter.release(stmt);
    }
  }

  @Override
  public LiveData<List<SearchHistoryEntity>> queryHistory(final int limit) {
    final String _sql = "SELECT * FROM history ORDER BY searchTimeMs DESC LIMIT ?";
    // One argument slot for the limit. With limit 10, the newest ten rows are returned; in SQLite
    // a negative limit means no limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // The LiveData observes "history" and reruns the callable on each invalidation, reusing the
    // same bound _statement every time.
    return database.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are located by name and throw if absent, so a schema rename fails here instead
          // of returning wrong data.
          final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
          final int _cursorIndexOfSearchTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTimeMs");
          final int _cursorIndexOfSearchResultCount = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultCount");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
          // Presized to the row count to avoid regrowth.
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            final String _tmpSearchKey;
            _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
            final long _tmpSearchTimeMs;
            _tmpSearchTimeMs = _cursor.getLong(_cursorIndexOfSearchTimeMs);
            final int _tmpSearchResultCount;
            _tmpSearchResultCount = _cursor.getInt(_cursorIndexOfSearchResultCount);
            final boolean _tmpSuccess;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSuccess);
            _tmpSuccess = _tmp != 0;
            _item = new SearchHistoryEntity(_tmpSearchKey,_tmpSearchTimeMs,_tmpSearchResultCount,_tmpSuccess);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in the finally so a failed row mapping does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only when this callable is finalized, because every rerun of
        // the query needs it.
        _statement.release();
      }
    });
  }
}
