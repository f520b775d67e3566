/*
 * Persists SliceEntity rows in the `slice` table through Room and reads them back. The constructor
 * builds an insert adapter for all four columns and a delete adapter keyed on path. The two write
 * methods run those adapters inside a transaction, and querySlices rebuilds entities from a
 * cursor. Every method blocks the calling thread and uses the single RoomDatabase passed in.
 */
package app.timbre.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.tencent.videocut.entity.timbre.SliceEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SliceDaoImpl implements SliceDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SliceEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<SliceEntity> deleteAdapter;

    public SliceDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<SliceEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, SliceEntity entity) {
                // Bind slots 1 to 4 follow the column order in createQuery. A null path or source
                // path is stored as SQL NULL rather than throwing.
                if (entity.getPath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPath());
                }
                statement.bindLong(2, entity.getStartTime());
                statement.bindLong(3, entity.getDuration());
                if (entity.getSrcMediaPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSrcMediaPath());
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing one on a unique or primary
                // key overwrites it instead of failing the insert.
                return "INSERT OR REPLACE INTO `slice` (`path`,`startTime`,`duration`,`srcMediaPath`) VALUES (?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SliceEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Only the path selects the row; the entity's other fields play no part in the
                // delete.
                return "DELETE FROM `slice` WHERE `path` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SliceEntity entity) {
                if (entity.getPath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPath());
                }
            }
        };
    }

    @Override
    public void saveSlices(List<SliceEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is written in one transaction. If any insert throws, the success mark
            // is skipped and endTransaction rolls back every row. An empty list commits nothing.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteSlice(SliceEntity sliceEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of deleted rows, which is dropped here, so deleting a path
            // that is not stored passes silently.
            this.deleteAdapter.handle(sliceEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<SliceEntity> querySlices(String srcMediaPath) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM slice WHERE srcMediaPath = ? ORDER BY startTime ASC", 1);
        // A null argument binds NULL, and srcMediaPath = NULL is never true in SQL, so a null
        // argument yields an empty list rather than the rows with no source.
        if (srcMediaPath == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, srcMediaPath);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int srcMediaPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "srcMediaPath");
            List<SliceEntity> arrayList = new ArrayList<>(cursor.getCount());
            // Rows come back sorted by startTime: slices starting at 500 and 0 return as [0, 500].
            // No matching rows give an empty list, never null.
            while (cursor.moveToNext()) {
                arrayList.add(new SliceEntity(cursor.getString(pathIndex), cursor.getLong(startTimeIndex), cursor.getLong(durationIndex), cursor.getString(srcMediaPathIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query is returned to Room's pool even if reading
            // throws, so acquire must not be used after release.
            cursor.close();
            acquire.release();
        }
    }
}
