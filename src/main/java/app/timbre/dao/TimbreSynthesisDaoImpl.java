package app.timbre.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.tencent.videocut.entity.timbre.TimbreSynthesisEntity;

import f.t.m_2;

import java.util.ArrayList;
import java.util.List;

public final class TimbreSynthesisDaoImpl implements TimbreSynthesisDao {
    public final RoomDatabase database;
    public final f.t.d_2<TimbreSynthesisEntity> insertAdapter;
    public final f.t.c<TimbreSynthesisEntity> deleteAdapter;

    public TimbreSynthesisDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new f.t.d_2<TimbreSynthesisEntity>(roomDatabase) {
            @Override
            public void a(f.v.a.f_2 statement, TimbreSynthesisEntity entity) {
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
                // The boolean is stored as 1 or 0; reads turn any nonzero value back into true.
                statement.bindLong(6, entity.getAppendAround() ? 1 : 0);
            }

            @Override
            public String d() {
                // The placeholder order must match bind indices 1 to 6 above; a uniqueness
                // conflict replaces the row rather than failing.
                return "INSERT OR REPLACE INTO `timbreSynthesis` (`path`,`startTime`,`duration`,`timbreType`,`srcMediaPath`,`appendAround`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new f.t.c<TimbreSynthesisEntity>(roomDatabase) {
            @Override
            public String d() {
                // Deletes by path alone; the timing and type fields are not compared.
                return "DELETE FROM `timbreSynthesis` WHERE `path` = ?";
            }

            @Override
            public void a(f.v.a.f_2 statement, TimbreSynthesisEntity entity) {
                // A null path binds NULL, which `path = ?` never matches, so no row is removed.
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
        this.database.b();
        this.database.c();
        try {
            this.deleteAdapter.a(timbreSynthesisEntity);
            this.database.o();
        } finally {
            this.database.e();
        }
    }

    @Override
    public void deleteSynthesis(TimbreSynthesisEntity timbreSynthesisEntity) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.a(timbreSynthesisEntity);
            this.database.o();
        } finally {
            this.database.e();
        }
    }

    @Override
    public TimbreSynthesisEntity findSynthesis(String srcMediaPath, String timbreType, long startTime, long duration, boolean appendAround) {
        // All five fields must match exactly, so a stored synthesis with startTime 1000 is a miss
        // for a lookup with 1001.
        m_2 acquire = m_2.b("SELECT * FROM timbreSynthesis WHERE srcMediaPath = ? AND timbreType = ? AND startTime = ? AND duration = ? AND appendAround = ?", 5);
        if (srcMediaPath == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, srcMediaPath);
        }
        // A null srcMediaPath or timbreType binds NULL, which never satisfies `=`, so the lookup
        // returns null.
        if (timbreType == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, timbreType);
        }
        acquire.bindLong(3, startTime);
        acquire.bindLong(4, duration);
        // Bound as 1 or 0 to match the encoding the insert adapter writes.
        acquire.bindLong(5, appendAround ? 1 : 0);
        this.database.b();
        Cursor cursor = f.t.u.c.a(this.database, acquire, false, null);
        try {
            int pathIndex = f.t.u.b.a(cursor, "path");
            int startTimeIndex = f.t.u.b.a(cursor, "startTime");
            int durationIndex = f.t.u.b.a(cursor, "duration");
            int timbreTypeIndex = f.t.u.b.a(cursor, "timbreType");
            int srcMediaPathIndex = f.t.u.b.a(cursor, "srcMediaPath");
            int appendAroundIndex = f.t.u.b.a(cursor, "appendAround");
            TimbreSynthesisEntity synthesisEntity = null;
            // Only the first matching row is used; with no match the result is null.
            if (cursor.moveToFirst()) {
                // getInt(...) != 0 reverses the 1/0 encoding used on insert.
                synthesisEntity = new TimbreSynthesisEntity(cursor.getString(pathIndex), cursor.getLong(startTimeIndex), cursor.getLong(durationIndex), cursor.getString(timbreTypeIndex), cursor.getString(srcMediaPathIndex), cursor.getInt(appendAroundIndex) != 0);
            }
            return synthesisEntity;
        } finally {
            cursor.close();
            acquire.b();
        }
    }

    @Override
    public List<TimbreSynthesisEntity> findSyntheses(String srcMediaPath, String timbreType, boolean appendAround) {
        // Same filter as findSynthesis without startTime and duration, so several rows can match.
        m_2 acquire = m_2.b("SELECT * FROM timbreSynthesis WHERE srcMediaPath = ? AND timbreType = ? AND appendAround = ?", 3);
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
        // Uses the same 1/0 encoding as the insert, or stored rows would not match.
        acquire.bindLong(3, appendAround ? 1 : 0);
        this.database.b();
        Cursor cursor = f.t.u.c.a(this.database, acquire, false, null);
        try {
            int pathIndex = f.t.u.b.a(cursor, "path");
            int startTimeIndex = f.t.u.b.a(cursor, "startTime");
            int durationIndex = f.t.u.b.a(cursor, "duration");
            int timbreTypeIndex = f.t.u.b.a(cursor, "timbreType");
            int srcMediaPathIndex = f.t.u.b.a(cursor, "srcMediaPath");
            int appendAroundIndex = f.t.u.b.a(cursor, "appendAround");
            // Presized to the row count; no matches gives an empty list, never null.
            List<TimbreSynthesisEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new TimbreSynthesisEntity(cursor.getString(pathIndex), cursor.getLong(startTimeIndex), cursor.getLong(durationIndex), cursor.getString(timbreTypeIndex), cursor.getString(srcMediaPathIndex), cursor.getInt(appendAroundIndex) != 0));
            }
            return arrayList;
        } finally {
            // The cursor is closed on every exit, including when a row fails to convert.
            cursor.close();
            acquire.b();
        }
    }
}
