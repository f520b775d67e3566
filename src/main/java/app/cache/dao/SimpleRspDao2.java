package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.tencent.videocut.entity.SimpleRspEntity;

import java.util.concurrent.Callable;

/**
 * DAO for the `simpleRsp` table. Reads look rows up by rspName, and bodies are stored as blobs.
 */
public final class SimpleRspDao2 implements SimpleRspDao {

    public final RoomDatabase database;

    public final f.t.d_2<SimpleRspEntity> insertAdapter;

    public SimpleRspDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new f.t.d_2<SimpleRspEntity>(roomDatabase) {

            @Override
            public void a(f.v.a.f_2 statement, SimpleRspEntity entity) {
                if (entity.getRspName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRspName());
                }
                // A null body is stored as NULL and comes back as null from getBlob.
                if (entity.getRspBody() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindBlob(2, entity.getRspBody());
                }
            }

            @Override
            public String d() {
                // Saving a name that already exists replaces the stored row on a uniqueness
                // conflict.
                return "INSERT OR REPLACE INTO `simpleRsp` (`rspName`,`rspBody`) VALUES (?,?)";
            }
        };
    }

    @Override
    public void saveSimpleRsp(SimpleRspEntity simpleRspEntity) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.a(simpleRspEntity);
            this.database.o();
        } finally {
            this.database.e();
        }
    }

    @Override
    public LiveData<SimpleRspEntity> observeSimpleRsp(String str) {
        // The query is bound once here and reused by every call(), so the observed name is fixed
        // for the life of the returned LiveData.
        f.t.m_2 query = f.t.m_2.b("SELECT * FROM simpleRsp WHERE rspName = ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return this.database.h().a(new String[]{"simpleRsp"}, false, new Callable<SimpleRspEntity>() {

            // Releases the query once the callable is collected.
            @Override
            public void finalize() {
                query.b();
            }

            @Override
            public SimpleRspEntity call() throws Exception {
                Cursor cursor = f.t.u.c.a(database, query, false, null);
                try {
                    int rspNameIndex = f.t.u.b.a(cursor, "rspName");
                    int rspBodyIndex = f.t.u.b.a(cursor, "rspBody");
                    SimpleRspEntity _result = null;
                    byte[] _tmp;
                    // With no matching row the result stays null. A null name binds NULL and never
                    // matches.
                    if (cursor.moveToFirst()) {
                        String string = cursor.getString(rspNameIndex);
                        _tmp = cursor.getBlob(rspBodyIndex);
                        _result = new SimpleRspEntity(string, _tmp);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
