/*
 * Keeps trigger events in a local SQLite table until they are pushed, with one row per event
 * tagged by a product key. One lazily built instance opens the database through the context held
 * by ToggleSetting. insertTriggerEvent stores an event and writes the new row id back into it.
 * queryEvents reads a product's rows back in insertion order, and deleteEvents later removes rows
 * by those ids. All three methods are synchronized on the instance, so each one runs alone against
 * the shared helper.
 */
package com.tencent.ft.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.ft.ToggleSetting;
import com.tencent.ft.net.model.FeatureTriggerEvent;
import com.tencent.ft.utils.LogUtils;

import java.util.ArrayList;

/**
 * The trigger events waiting to be pushed, one table row each, under the product key of their
 * profile.
 */
public class DBManager extends SQLiteOpenHelper {

    public static final String DB_NAME = "toggle_event.db";
    public static final String TABLE = "trigger_event";

    public static volatile DBManager instance;

    /**
     * Double-checked locking: the volatile field makes the built instance visible to other
     * threads. ToggleSetting must already hold a context before the first call.
     */
    public static DBManager getInstance() {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager(ToggleSetting.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    private DBManager(Context context) {
        // Schema version 1 with no cursor factory; onCreate runs only when the database file does
        // not exist yet.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The AUTOINCREMENT _id is both the insertion order that queryEvents sorts by and the key
        // deleteEvents matches on.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, product_key TEXT,"
                + " feature_version_id TEXT, feature_name TEXT, feature_value TEXT, ab_test_id TEXT,"
                + " dataset_id TEXT, version_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void insertTriggerEvent(FeatureTriggerEvent event, String productKey) {
        ContentValues values = new ContentValues();
        values.put("product_key", productKey);
        values.put("feature_version_id", event.featureVersionId);
        values.put("feature_name", event.featureName);
        values.put("feature_value", event.featureValue);
        values.put("ab_test_id", event.abTestId);
        values.put("dataset_id", event.datasetID);
        values.put("version_id", event.versionID);
        try {
            // SQLiteDatabase.insert returns -1 when the row is not written, so id becomes -1 in
            // that case. If an exception is thrown instead, id keeps its earlier value.
            event.id = getWritableDatabase().insert(TABLE, null, values);
        } catch (Exception e) {
            LogUtils.error("[DBManager] insert event failed", e);
        }
    }

    public synchronized ArrayList<FeatureTriggerEvent> queryEvents(String productKey) {
        ArrayList<FeatureTriggerEvent> events = new ArrayList<>();
        // Try-with-resources closes the cursor. Ordering by _id returns the oldest events first.
        // On failure, the events read before the error are still returned.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, "product_key = ?",
                new String[]{productKey}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                FeatureTriggerEvent event = new FeatureTriggerEvent();
                event.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                event.featureVersionId = cursor.getString(cursor.getColumnIndexOrThrow("feature_version_id"));
                event.featureName = cursor.getString(cursor.getColumnIndexOrThrow("feature_name"));
                event.featureValue = cursor.getString(cursor.getColumnIndexOrThrow("feature_value"));
                event.abTestId = cursor.getString(cursor.getColumnIndexOrThrow("ab_test_id"));
                event.datasetID = cursor.getString(cursor.getColumnIndexOrThrow("dataset_id"));
                event.versionID = cursor.getString(cursor.getColumnIndexOrThrow("version_id"));
                events.add(event);
            }
        } catch (Exception e) {
            LogUtils.error("[DBManager] query events failed", e);
        }
        return events;
    }

    /**
     * Deletes the given events of the product; returns how many rows went.
     */
    public synchronized int deleteEvents(ArrayList<FeatureTriggerEvent> events, String productKey) {
        // A null or empty list returns 0 without opening the database.
        if (events == null || events.isEmpty()) {
            return 0;
        }
        int deleted = 0;
        SQLiteDatabase db = getWritableDatabase();
        // All deletes share one transaction and commit together. Each delete must match both the
        // row id and the product key. For example, ids 4 and 7 that both exist under this key give
        // 2.
        db.beginTransaction();
        try {
            for (FeatureTriggerEvent event : events) {
                deleted += db.delete(TABLE, "_id = ? AND product_key = ?",
                        new String[]{String.valueOf(event.id), productKey});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.error("[DBManager] delete events failed", e);
            // The transaction was not marked successful, so endTransaction rolls every delete
            // back, and 0 reports that nothing was removed.
            deleted = 0;
        } finally {
            db.endTransaction();
        }
        return deleted;
    }
}
