/*
 * Caches waveform sample lists in the audioWave table of a Room database, one row per audioPath
 * and perSecondSample pair, with the samples stored as JSON text. The constructor builds the
 * insertion adapter that saveAudioWave runs inside a write transaction. getAudioWave binds the
 * same two values into a pooled query, turns the first matching row back into an entity through
 * the shared converter, and returns null when nothing matches.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.json.JsonConverter;

import com.tencent.videocut.entity.AudioWaveEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioWaveDaoImpl implements AudioWaveDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<AudioWaveEntity> insertionAdapter;

  // Used by bind() on writes and by getAudioWave() on reads, so a change to floatListToJson
  // changes what parseFloatList must accept, and the reverse.
  public final JsonConverter converters = new JsonConverter();

  public AudioWaveDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AudioWaveEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE first removes any existing row that clashes with a unique constraint,
        // so saving the same wave twice overwrites the row instead of throwing.
        return "INSERT OR REPLACE INTO `audioWave` (`audioPath`,`perSecondSample`,`data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AudioWaveEntity value) {
        if (value.getAudioPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAudioPath());
        }
        // The int sample rate is widened to long for binding; getAudioWave reads it back with
        // getInt.
        statement.bindLong(2, value.getPerSecondSample());
        final String _tmp;
        _tmp = converters.floatListToJson(value.getData());
        // When the converter returns null, the column is set to SQL NULL rather than to a JSON
        // text value.
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
    // The delete adapter is built but not kept.
    new EntityDeletionOrUpdateAdapter<AudioWaveEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `audioWave` WHERE `audioPath` = ? AND `perSecondSample` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AudioWaveEntity value) {
        if (value.getAudioPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAudioPath());
        }
        statement.bindLong(2, value.getPerSecondSample());
      }
    };
  }

  @Override
  public void saveAudioWave(AudioWaveEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public AudioWaveEntity getAudioWave(String audioPath, int perSecondSample) {
    final String _sql = "SELECT * FROM audioWave WHERE audioPath = ? AND perSecondSample = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null path binds SQL NULL, and audioPath = NULL is never true in SQL, so a null path always
    // makes this method return null.
    if (audioPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, audioPath);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, perSecondSample);
    this.database.assertNotSuspendingTransaction();
    // The read runs in its own transaction, begun only after both arguments are bound;
    // endTransaction in the outer finally closes it even when the query or the parsing throws.
    this.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
        final int _cursorIndexOfPerSecondSample = CursorUtil.getColumnIndexOrThrow(_cursor, "perSecondSample");
        final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
        final AudioWaveEntity _result;
        // Only the first row is read and any further matches are ignored. For example, a cursor
        // with no rows takes the else branch and the method returns null.
        if (_cursor.moveToFirst()) {
          final String _tmpAudioPath;
          _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
          final int _tmpPerSecondSample;
          _tmpPerSecondSample = _cursor.getInt(_cursorIndexOfPerSecondSample);
          final List<Float> _tmpData;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfData);
          _tmpData = converters.parseFloatList(_tmp);
          _result = new AudioWaveEntity(_tmpAudioPath,_tmpPerSecondSample,_tmpData);
        } else {
          _result = null;
        }
        // This is reached only after the row, if any, has been built. If parsing throws, o() is
        // skipped, but endTransaction() still runs.
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before _statement.release(), and both run on every path.
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }
}
