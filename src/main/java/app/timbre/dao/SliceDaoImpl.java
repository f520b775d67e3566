package app.timbre.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.tencent.videocut.entity.timbre.SliceEntity;

import f.t.m_2;

import java.util.ArrayList;
import java.util.List;

public final class SliceDaoImpl implements SliceDao {
    public final RoomDatabase database;
    public final f.t.d_2<SliceEntity> insertAdapter;
    public final f.t.c<SliceEntity> deleteAdapter;

    public SliceDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new f.t.d_2<SliceEntity>(roomDatabase) {
            @Override
            public void a(f.v.a.f_2 statement, SliceEntity entity) {
                // Column 1 is path; a null path is bound as SQL NULL instead of being passed to
                // bindString.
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
            public String d() {
                // A row that hits a uniqueness conflict is replaced rather than failing; the
                // placeholder order must match bind indices 1 to 4 above.
                return "INSERT OR REPLACE INTO `slice` (`path`,`startTime`,`duration`,`srcMediaPath`) VALUES (?,?,?,?)";
            }
        };
        this.deleteAdapter = new f.t.c<SliceEntity>(roomDatabase) {
            @Override
            public String d() {
                // Deletes by path only; the other fields of the entity play no part.
                return "DELETE FROM `slice` WHERE `path` = ?";
            }

            @Override
            public void a(f.v.a.f_2 statement, SliceEntity entity) {
                // With a null path, `path = ?` is never true in SQL, so nothing is deleted.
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
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.a(list);
            this.database.o();
        } finally {
            this.database.e();
        }
    }

    @Override
    public void saveSlice(SliceEntity sliceEntity) {
        this.database.b();
        this.database.c();
        try {
            this.deleteAdapter.a(sliceEntity);
            this.database.o();
        } finally {
            this.database.e();
        }
    }

    @Override
    public List<SliceEntity> querySlices(String srcMediaPath) {
        m_2 acquire = m_2.b("SELECT * FROM slice WHERE srcMediaPath = ? ORDER BY startTime ASC", 1);
        // A null argument binds NULL, and `srcMediaPath = ?` then matches no row, so the result is
        // an empty list.
        if (srcMediaPath == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, srcMediaPath);
        }
        this.database.b();
        Cursor cursor = f.t.u.c.a(this.database, acquire, false, null);
        try {
            int pathIndex = f.t.u.b.a(cursor, "path");
            int startTimeIndex = f.t.u.b.a(cursor, "startTime");
            int durationIndex = f.t.u.b.a(cursor, "duration");
            int srcMediaPathIndex = f.t.u.b.a(cursor, "srcMediaPath");
            // Presized to the row count; no matching rows gives an empty list, never null.
            List<SliceEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new SliceEntity(cursor.getString(pathIndex), cursor.getLong(startTimeIndex), cursor.getLong(durationIndex), cursor.getString(srcMediaPathIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.b();
        }
    }
}
