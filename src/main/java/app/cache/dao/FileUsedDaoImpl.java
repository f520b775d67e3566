/*
 * Keeps the usedFile table, which pairs a fileUserId with a filePath, through Room. saveFileUsed
 * inserts with INSERT OR REPLACE. replaceFileUsed deletes each given pair and then inserts the
 * list, both in one transaction. deleteFileUsed removes every row for one user id through a
 * reusable shared statement, and listFileUsed reads all rows back without a filter. Each write
 * runs between beginTransaction and endTransaction, so a throw part-way through commits nothing.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.tencent.videocut.entity.FileUsedEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileUsedDaoImpl implements FileUsedDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<FileUsedEntity> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<FileUsedEntity> deleteAdapter;

  // A compiled statement that is reused across calls. Each acquire() must be paired with
  // release(), as deleteFileUsed does in its finally.
  public final SharedSQLiteStatement deleteByUserIdStatement;

  public FileUsedDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FileUsedEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `usedFile` (`fileUserId`,`filePath`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FileUsedEntity value) {
        if (value.getFileUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFileUserId());
        }
        if (value.getFilePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFilePath());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FileUsedEntity>(database) {
      @Override
      public String createQuery() {
        // Matches on both columns, so only the exact fileUserId and filePath pair is removed. A
        // null in either column binds SQL NULL and then matches no row.
        return "DELETE FROM `usedFile` WHERE `fileUserId` = ? AND `filePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FileUsedEntity value) {
        if (value.getFileUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFileUserId());
        }
        if (value.getFilePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFilePath());
        }
      }
    };
    this.deleteByUserIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Unlike deleteAdapter, this matches on the user id alone, so one statement removes all of
        // that user's paths.
        final String _query = "DELETE FROM usedFile WHERE fileUserId = ?";
        return _query;
      }
    };
    // The delete-by-path statement is built but not kept.
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM usedFile WHERE filePath = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveFileUsed(List<FileUsedEntity> fileUserId) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(fileUserId);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replaceFileUsed(List<FileUsedEntity> paths) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the delete once for each entity. For example, for [(u1,a),(u1,b)] the
      // rows (u1,a) and (u1,b) are deleted and then inserted again, while a row (u1,c) is left in
      // place. Because both steps share one transaction, a failing insert also rolls back the
      // deletes.
      deleteAdapter.handleMultiple(paths);
      insertionAdapter.insert(paths);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteFileUsed(String fileUserId) {
    database.assertNotSuspendingTransaction();
    // The statement is bound before beginTransaction() and executed inside the try.
    final SupportSQLiteStatement _stmt = deleteByUserIdStatement.acquire();
    int _argIndex = 1;
    if (fileUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileUserId);
    }
    database.beginTransaction();
    try {
      // The count of affected rows returned here is dropped. For an unknown or null id the delete
      // simply removes nothing and the transaction still commits.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // endTransaction() runs before the statement is released to deleteByUserIdStatement. Both happen on
      // every path, including when the delete throws.
      database.endTransaction();
      deleteByUserIdStatement.release(_stmt);
    }
  }

  @Override
  public List<FileUsedEntity> listFileUsed() {
    final String _sql = "SELECT * FROM usedFile";
    // There are no bound arguments and no WHERE clause, so every row in usedFile is returned; an
    // empty table gives an empty list, not null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfFileUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUserId");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final List<FileUsedEntity> _result = new ArrayList<FileUsedEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileUsedEntity _item;
        final String _tmpFileUserId;
        _tmpFileUserId = _cursor.getString(_cursorIndexOfFileUserId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item = new FileUsedEntity(_tmpFileUserId,_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
