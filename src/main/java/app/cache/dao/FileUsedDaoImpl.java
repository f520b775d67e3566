package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.tencent.videocut.entity.FileUsedEntity;

import f.t.c;
import f.t.d_2;
import f.t.m_2;
import f.t.q_2;
import f.t.u.b;
import f.v.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the usedFile table, where each row pairs a fileUserId with a filePath.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileUsedDaoImpl implements FileUsedDao {
  public final RoomDatabase database;

  public final d_2<FileUsedEntity> insertionAdapter;

  public final c<FileUsedEntity> deleteAdapter;

  public final q_2 deleteByUserIdStatement;

  public FileUsedDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new d_2<FileUsedEntity>(database) {
      @Override
      public String d() {
        // Bind 1 is fileUserId and bind 2 is filePath, matching the column list. A clashing row is
        // replaced.
        return "INSERT OR REPLACE INTO `usedFile` (`fileUserId`,`filePath`) VALUES (?,?)";
      }

      @Override
      public void a(f_2 statement, FileUsedEntity value) {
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
    this.deleteAdapter = new c<FileUsedEntity>(database) {
      @Override
      public String d() {
        // A NULL in either bound value matches no row.
        return "DELETE FROM `usedFile` WHERE `fileUserId` = ? AND `filePath` = ?";
      }

      @Override
      public void a(f_2 statement, FileUsedEntity value) {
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
    this.deleteByUserIdStatement = new q_2(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM usedFile WHERE fileUserId = ?";
        return _query;
      }
    };
    // The delete-by-path statement is built but not kept.
    new q_2(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM usedFile WHERE filePath = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveFileUsed(List<FileUsedEntity> fileUserId) {
    database.b();
    database.c();
    try {
      insertionAdapter.a(fileUserId);
      database.o();
    } finally {
      database.e();
    }
  }

  @Override
  public void replaceFileUsed(List<FileUsedEntity> paths) {
    database.b();
    database.c();
    try {
      deleteAdapter.a(paths);
      database.o();
    } finally {
      database.e();
    }
  }

  @Override
  public void deleteFileUsed(String fileUserId) {
    database.b();
    // The statement is bound before c() and executed inside the try.
    final f_2 _stmt = deleteByUserIdStatement.a();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so nothing is deleted.
    if (fileUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileUserId);
    }
    database.c();
    try {
      _stmt.executeUpdateDelete();
      database.o();
    } finally {
      // e() runs before the statement is passed back to deleteByUserIdStatement. Both happen on
      // every path, including when the delete throws.
      database.e();
      deleteByUserIdStatement.a(_stmt);
    }
  }

  @Override
  public List<FileUsedEntity> listFileUsed() {
    final String _sql = "SELECT * FROM usedFile";
    // There are no arguments, so the whole table is read with no ordering. An empty table gives an
    // empty list.
    final m_2 _statement = m_2.b(_sql, 0);
    database.b();
    final Cursor _cursor = f.t.u.c.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfFileUserId = b.a(_cursor, "fileUserId");
      final int _cursorIndexOfFilePath = b.a(_cursor, "filePath");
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
      _statement.b();
    }
  }
}
