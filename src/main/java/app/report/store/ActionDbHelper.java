/*
 * Keeps report payloads in an SQLite table, one file per short name, where each row holds an
 * auto-assigned key, a text payload and a state of "add" or "remove". getInstance caches one
 * helper per name and builds the file name from the app id, the test flag and the user id.
 * insertRecord stores payloads as "add", and getNewRecords reads up to a limit of them.
 * deleteRecords first marks the given keys "remove" and then deletes them. Schema version changes,
 * and the cleanup paths in clearOverCount and deleteRecords, drop and recreate the table instead
 * of migrating rows.
 */
package app.report.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.report.AppEnv;
import app.report.util.LogUtils2;

/**
 * 加速端上报数据DB
 */
public class ActionDbHelper extends SQLiteOpenHelper {

    public final static String TAG = "HLAccActionDB";

    /**
     * Cache keyed by the caller's short name, not by the full file name; lookups and inserts run
     * under instanceLock, so two threads asking for the same name get the same helper.
     */
    public static Map<String, ActionDbHelper> instances = new ConcurrentHashMap<String, ActionDbHelper>();
    public static final Object instanceLock = new Object();

    public final static String TABLE_NAME = "hlacc_action_tbl"; // table name
    public final static String KEY_EVENT_KEY = "event_key";    // primary key
    public final static String KEY_DATA = "data";
    /**
     * Holds "add" for pending rows and "remove" for rows being deleted; the queries below filter
     * on these exact strings.
     */
    public final static String KEY_STATE = "state";

    /**
     * Cached event info
     */
    public static final class CachedRecord {
        public long eventKey = 0;
        public String data = "";

        public CachedRecord(long eventKey, String data) {
            this.eventKey = eventKey;
            this.data = data;
        }

        public CachedRecord(long eventKey, String data, String state) {
            this(eventKey, data);
        }
    }

    /**
     * Returns the cached helper for dbName or creates one. Example: app id 7, user 42, test
     * environment and dbName "ev" give the file HLAccAction_7_test_42_ev.db.
     */
    public static ActionDbHelper getInstance(String dbName) {
        synchronized (ActionDbHelper.instanceLock) {
            ActionDbHelper instance = ActionDbHelper.instances.get(dbName);
            if (instance == null) {
                String insertStr = AppEnv.isTestEnv() ? "_test_" : "_";
                String db_name = "HLAccAction_" + AppEnv.getAppId() + insertStr + AppEnv.getUserId() + "_" + dbName + ".db";
                // Version 2 here must match newVersion in onOpen, or the manual check there would
                // rebuild the table on every open.
                instance = new ActionDbHelper(AppEnv.getContext(), db_name, null, 2);
                ActionDbHelper.instances.put(dbName, instance);
            }

            return instance;
        }
    }

    public ActionDbHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * IF NOT EXISTS lets this run on an existing table or right after dropTable without error;
     * event_key is assigned by SQLite, so insertRecord never sets it.
     */
    public final void createTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + KEY_EVENT_KEY + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + KEY_DATA + " TEXT," + KEY_STATE + " TEXT);");
            LogUtils2.info(TAG, "db created.");
        } catch (SQLException e) {
            throw e;
        }
    }

    /**
     * Errors from the drop are ignored, so callers that rebuild the table go on to createTable
     * regardless.
     */
    public final void dropTable(SQLiteDatabase db) {
        LogUtils2.info(TAG, "dropTable");
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        } catch (SQLException e) {
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    /**
     * A newer on-disk version is not migrated: the table is wiped and rebuilt at the current
     * layout, losing every stored row.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            dropTable(db);
            createTable(db);
        } catch (Exception e) {
        }
    }

    /**
     * Compares the file's stored version with 2 after the framework's open and routes to onUpgrade
     * or onDowngrade; a stored version of 0 returns early, and any exception is swallowed so
     * opening still succeeds.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        try {
            int oldVersion = db.getVersion();
            int newVersion = 2;
            LogUtils2.info(TAG, "onOpen, old version:" + oldVersion + ", cur version:" + newVersion);

            if (oldVersion == 0) {
                return;
            }

            if (oldVersion < newVersion) {
                onUpgrade(db, oldVersion, newVersion);
            } else if (oldVersion > newVersion) {
                onDowngrade(db, oldVersion, newVersion);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Upgrades also drop and recreate, so moving from version 1 to 2 deletes all pending records.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            dropTable(db);
            createTable(db);
        } catch (Exception e) {
        }
    }

    /**
     * Returns at most maxNum rows in state "add", in whatever order the query yields them, since
     * no ORDER BY is given; any error yields a partial or empty list instead of an exception.
     */
    public List<CachedRecord> getNewRecords(int maxNum) {
        List<CachedRecord> cachedRecords = new ArrayList<CachedRecord>();
        Cursor cursor = null;

        try {
            SQLiteDatabase db = getWritableDatabase();
            cursor = db.query(TABLE_NAME, null, KEY_STATE + "=?", new String[]{"add"}, null, null, null);

            if (cursor != null) {
                int recordNum = cursor.getCount();
                LogUtils2.debug(TAG, "current new record num in db:" + recordNum + ",maxNum:" + maxNum);

                // Example: 30 pending rows with maxNum 10 give cycleNum 10; 4 rows with maxNum 10
                // give 4; maxNum of 0 or less reads nothing.
                int cycleNum = (recordNum >= maxNum) ? maxNum : recordNum;

                if (cycleNum > 0 && cursor.moveToFirst()) { // 指针移动到第一条记录
                    int i = 0;
                    // The do-while reads the current row before testing the counter, which is why
                    // cycleNum must be positive before the loop is entered.
                    do {
                        long key = cursor.getLong(cursor.getColumnIndex(KEY_EVENT_KEY));
                        String data = cursor.getString(cursor.getColumnIndex(KEY_DATA));
                        String state = cursor.getString(cursor.getColumnIndex(KEY_STATE));

                        cachedRecords.add(new CachedRecord(key, data, state));
                    } while ((++i < cycleNum) && cursor.moveToNext());// 指针移动到下一条记录
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close(); // 关闭cursor
                cursor = null;
            }
        }
        return cachedRecords;
    }

    /**
     * Returns the new row id, or -1 for empty input or a failed insert, since
     * SQLiteDatabase.insert also returns -1 on error.
     */
    public long insertRecord(String data) {
        long ret = -1;

        traceStep("insertRecord start");

        if (TextUtils.isEmpty(data)) {
            return ret;
        }
        try {
            SQLiteDatabase db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(KEY_DATA, data);
            // New rows start as "add" so getNewRecords picks them up.
            values.put(KEY_STATE, "add");
            ret = db.insert(TABLE_NAME, null, values);
        } catch (Exception e) {
            LogUtils2.error(TAG, "insertRecord failed.", e);
        } finally {
            traceStep("insertRecord end");
        }
        return ret;
    }

    /**
     * Deletes every row, pending or not, once the total row count exceeds maxLimit, and returns
     * true only when that delete succeeds. Example: limit 500 with 501 rows clears the table; 500
     * rows leaves it untouched and returns false.
     */
    public boolean clearOverCount(int maxLimit) {
        // 必要性检查，DB增加阀值时不会被删除
        if (countRecords(true, true) > maxLimit) {
            try {
                SQLiteDatabase db = getWritableDatabase();
                db.delete(TABLE_NAME, null, null);
                return true;
            } catch (Exception e) {
                LogUtils2.error(TAG, "clearOverCount failed.", e);
                // still over the limit: recreate the table
                if (countRecords(true, true) > maxLimit) {
                    try {
                        SQLiteDatabase db = getWritableDatabase();
                        dropTable(db);
                        createTable(db);
                    } catch (Throwable t) {
                    }
                }
                // False is returned after the fallback whether or not the rebuild worked.
                return false;
            }
        }
        return false;
    }

    /**
     * isAdd together with doCountOnAllRecords counts every row; isAdd alone counts "add" rows;
     * isAdd false counts "remove" rows whatever the second flag is. Any error returns 0, which
     * callers read as nothing to clean.
     */
    public int countRecords(boolean isAdd, boolean doCountOnAllRecords) {
        int ret = 0;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = getWritableDatabase();
            if (isAdd && doCountOnAllRecords) {
                cursor = db.query(TABLE_NAME, new String[]{KEY_EVENT_KEY}, null, null, null, null, null);
            } else {
                cursor = isAdd ? db.query(TABLE_NAME, new String[]{KEY_EVENT_KEY}, KEY_STATE + "=?", new String[]{"add"}, null, null, null) :
                        db.query(TABLE_NAME, new String[]{KEY_EVENT_KEY}, KEY_STATE + "=?", new String[]{"remove"}, null, null, null);
            }

            if (cursor != null) {
                ret = cursor.getCount();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close(); // 关闭cursor
                cursor = null;
            }
        }
        return ret;
    }

    // 先更新状态再删除
    public void deleteRecords(List<Long> eventkeys) {
        // A null or empty list returns without opening the database.
        if ((eventkeys == null) || (eventkeys.size() <= 0)) {
            return;
        }

        try {
            SQLiteDatabase db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(KEY_STATE, "remove");

            traceStep("deleteRecords update start");
            // Marking rows "remove" first means a row whose delete then fails is no longer
            // returned by getNewRecords; the count below finds such leftovers.
            for (long key : eventkeys) {
                db.update(TABLE_NAME, values, KEY_EVENT_KEY + "=?", new String[]{"" + key});
                LogUtils2.debug(TAG, "update record key:" + key + " state to remove");
            }
            traceStep("deleteRecords update end");

            for (Long key : eventkeys) {
                db.delete(TABLE_NAME, KEY_EVENT_KEY + "=?", new String[]{key + ""});
            }
            traceStep("deleteRecords delete end");

            // 检查移除结果
            int remainRemove = countRecords(false, true);
            if (remainRemove > 0) {
                LogUtils2.error(TAG, "remove fail, removeNum:" + remainRemove);
                // "remove" records left but no "add" records: recreate the table
                int remainAdd = countRecords(true, false);
                // The rebuild is skipped while any "add" rows remain, so pending data is not
                // dropped just to clear leftover "remove" rows.
                if (remainAdd <= 0) {
                    dropTable(db);
                    createTable(db);
                }
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, "deleteRecords failed.", e);
        }
    }

    public void traceStep(String step) {
        // intentionally empty
    }
}
