/*
 * Stores named response bodies as blobs in the `simpleRsp` table and exposes them as observable
 * values. saveSimpleRsp writes a row with INSERT OR REPLACE inside a transaction. observeSimpleRsp
 * returns LiveData that Room's invalidation tracker refreshes by rerunning one prepared query
 * whenever the simpleRsp table changes, so a save reaches current observers.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.tencent.videocut.entity.SimpleRspEntity;

import java.util.concurrent.Callable;

public final class SimpleRspDaoImpl implements SimpleRspDao {

    public final RoomDatabase database;

    public final androidx.room.EntityInsertionAdapter<SimpleRspEntity> insertAdapter;

    public SimpleRspDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter<SimpleRspEntity>(roomDatabase) {

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, SimpleRspEntity entity) {
                if (entity.getRspName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRspName());
                }
                if (entity.getRspBody() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindBlob(2, entity.getRspBody());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `simpleRsp` (`rspName`,`rspBody`) VALUES (?,?)";
            }
        };
    }

    /**
     * A save that conflicts with an existing row's key replaces that row. A throw from insert
     * skips setTransactionSuccessful and rolls the write back.
     */
    @Override
    public void saveSimpleRsp(SimpleRspEntity simpleRspEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(simpleRspEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<SimpleRspEntity> observeSimpleRsp(String rspName) {
        // The query is acquired once here and captured by the callable below, which reruns it on
        // every refresh. For that reason call() closes only the cursor and never releases the
        // query.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM simpleRsp WHERE rspName = ?", 1);
        if (rspName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, rspName);
        }
        // The String array names the tables whose changes trigger a rerun. false means the
        // callable is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"simpleRsp"}, false, new Callable<SimpleRspEntity>() {

            // Releases the query once the callable is collected.
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public SimpleRspEntity call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int rspNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rspName");
                    int rspBodyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rspBody");
                    SimpleRspEntity _result = null;
                    byte[] _tmp;
                    // Only the first row is read; when no row matches, the LiveData value is null.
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
