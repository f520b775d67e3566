/*
 * Caches TimbreSynthesisEntity rows in the `timbreSynthesis` table through Room. The constructor
 * prepares an insert adapter for all six columns and a delete adapter keyed on path. saveSynthesis
 * and deleteSynthesis wrap those adapters in a transaction. findSynthesis fetches one row matching
 * five fields exactly, and findSyntheses lists every row that matches three of them. appendAround
 * is stored as 1 or 0 on write and turned back into a boolean on read, so the two sides must keep
 * the same encoding. Every method blocks the caller and uses the shared RoomDatabase.
 */
package app.timbre.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.tencent.videocut.entity.timbre.TimbreSynthesisEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TimbreSynthesisDaoImpl implements TimbreSynthesisDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TimbreSynthesisEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<TimbreSynthesisEntity> deleteAdapter;

    public TimbreSynthesisDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<TimbreSynthesisEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, TimbreSynthesisEntity entity) {
                // Bind slots 1 to 6 follow the column list in createQuery. A null string is stored
                // as SQL NULL rather than throwing.
                if (entity.getPath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPath());
                }
                statement.bindLong(2, entity.getStartTime());
                statement.bindLong(3, entity.getDuration());
                if (entity.getTimbreType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTimbreType());
                }
                if (entity.getSrcMediaPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSrcMediaPath());
                }
                // SQLite has no boolean type, so true is written as 1 and false as 0. The finders
                // bind and read the flag the same way.
                statement.bindLong(6, entity.getAppendAround() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row that clashes on a unique or primary key, so saving a
                // synthesis again replaces the old row instead of failing.
                return "INSERT OR REPLACE INTO `timbreSynthesis` (`path`,`startTime`,`duration`,`timbreType`,`srcMediaPath`,`appendAround`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TimbreSynthesisEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Only the path identifies the row to delete.
                return "DELETE FROM `timbreSynthesis` WHERE `path` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TimbreSynthesisEntity entity) {
                if (entity.getPath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPath());
                }
            }
        };
    }

    @Override
    public void saveSynthesis(TimbreSynthesisEntity timbreSynthesisEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The single insert runs in its own transaction. If it throws, the success mark is
            // never set and endTransaction rolls it back.
            this.insertAdapter.insert(timbreSynthesisEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteSynthesis(TimbreSynthesisEntity timbreSynthesisEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The affected row count from handle is discarded, so deleting an absent path raises
            // no error.
            this.deleteAdapter.handle(timbreSynthesisEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public TimbreSynthesisEntity findSynthesis(String srcMediaPath, String timbreType, long startTime, long duration, boolean appendAround) {
        // Every field must match exactly, including the long times. For example, startTime 1000
        // with duration 2000 does not find a row stored with duration 1999.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM timbreSynthesis WHERE srcMediaPath = ? AND timbreType = ? AND startTime = ? AND duration = ? AND appendAround = ?", 5);
        // A null string binds NULL, which never equals anything in SQL, so a null srcMediaPath or
        // timbreType always ends in a null result.
        if (srcMediaPath == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, srcMediaPath);
        }
        if (timbreType == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, timbreType);
        }
        acquire.bindLong(3, startTime);
        acquire.bindLong(4, duration);
        // The flag is bound as 1 or 0 to match how the insert adapter stores it.
        acquire.bindLong(5, appendAround ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int timbreTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timbreType");
            int srcMediaPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "srcMediaPath");
            int appendAroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appendAround");
            TimbreSynthesisEntity synthesisEntity = null;
            // Only the first row is read; no matching row leaves the result null.
            if (cursor.moveToFirst()) {
                // Any nonzero stored value reads back as true, 0 as false.
                synthesisEntity = new TimbreSynthesisEntity(cursor.getString(pathIndex), cursor.getLong(startTimeIndex), cursor.getLong(durationIndex), cursor.getString(timbreTypeIndex), cursor.getString(srcMediaPathIndex), cursor.getInt(appendAroundIndex) != 0);
            }
            return synthesisEntity;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public List<TimbreSynthesisEntity> findSyntheses(String srcMediaPath, String timbreType, boolean appendAround) {
        // Unlike findSynthesis, this ignores startTime and duration, so it returns every stored
        // span for the source, timbre and flag.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM timbreSynthesis WHERE srcMediaPath = ? AND timbreType = ? AND appendAround = ?", 3);
        if (srcMediaPath == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, srcMediaPath);
        }
        if (timbreType == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, timbreType);
        }
        acquire.bindLong(3, appendAround ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int timbreTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timbreType");
            int srcMediaPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "srcMediaPath");
            int appendAroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appendAround");
            // The list is presized from the row count. No matches give an empty list, never null.
            List<TimbreSynthesisEntity> arrayList = new ArrayList<>(cursor.getCount());
            // The query has no ORDER BY, so callers must not rely on the order of the returned
            // syntheses.
            while (cursor.moveToNext()) {
                arrayList.add(new TimbreSynthesisEntity(cursor.getString(pathIndex), cursor.getLong(startTimeIndex), cursor.getLong(durationIndex), cursor.getString(timbreTypeIndex), cursor.getString(srcMediaPathIndex), cursor.getInt(appendAroundIndex) != 0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even when reading fails.
            cursor.close();
            acquire.release();
        }
    }
}
