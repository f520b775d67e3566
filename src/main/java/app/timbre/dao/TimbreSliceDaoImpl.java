/*
 * Persists TimbreSliceEntity rows in the `timbreSlice` table through Room. The constructor builds
 * an insert adapter for all five columns and a delete adapter keyed on path. saveSlices and
 * deleteSlice run those adapters inside a transaction. findSlice looks up one row by its slice
 * path and timbre type. Every call blocks the calling thread on the shared RoomDatabase.
 */
package app.timbre.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.tencent.videocut.entity.timbre.TimbreSliceEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class TimbreSliceDaoImpl implements TimbreSliceDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TimbreSliceEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<TimbreSliceEntity> deleteAdapter;

    public TimbreSliceDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<TimbreSliceEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, TimbreSliceEntity entity) {
                // Slots 1 to 5 match the column list in createQuery. Each null string is bound as
                // SQL NULL; the two times are always bound as longs.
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
                if (entity.getSlicePath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSlicePath());
                }
            }

            @Override
            public String createQuery() {
                // A row that clashes with a stored one on a unique or primary key is replaced, so
                // saving the same slice again does not fail.
                return "INSERT OR REPLACE INTO `timbreSlice` (`path`,`startTime`,`duration`,`timbreType`,`slicePath`) VALUES (?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TimbreSliceEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Deletion matches on path alone; the other fields of the passed entity are
                // ignored.
                return "DELETE FROM `timbreSlice` WHERE `path` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TimbreSliceEntity entity) {
                if (entity.getPath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPath());
                }
            }
        };
    }

    @Override
    public void saveSlices(List<TimbreSliceEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entities go in one transaction. A failure on any of them skips
            // setTransactionSuccessful, so endTransaction rolls back the whole batch.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteSlice(TimbreSliceEntity timbreSliceEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of deleted rows is not returned, so a missing path is not reported.
            this.deleteAdapter.handle(timbreSliceEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public TimbreSliceEntity findSlice(String slicePath, String timbreType) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM timbreSlice WHERE slicePath = ? AND timbreType = ?", 2);
        // Binding NULL here never matches, because `= NULL` is never true in SQL, so a null
        // slicePath or timbreType makes the method return null.
        if (slicePath == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, slicePath);
        }
        if (timbreType == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, timbreType);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int timbreTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timbreType");
            int slicePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slicePath");
            TimbreSliceEntity sliceEntity = null;
            // Only the first row is read. The query has no ORDER BY, so if several rows share the
            // same slicePath and timbreType, which one is returned is not fixed. No row gives
            // null.
            if (cursor.moveToFirst()) {
                sliceEntity = new TimbreSliceEntity(cursor.getString(pathIndex), cursor.getLong(startTimeIndex), cursor.getLong(durationIndex), cursor.getString(timbreTypeIndex), cursor.getString(slicePathIndex));
            }
            return sliceEntity;
        } finally {
            // Both resources are freed even when column lookup or reading throws.
            cursor.close();
            acquire.release();
        }
    }
}
