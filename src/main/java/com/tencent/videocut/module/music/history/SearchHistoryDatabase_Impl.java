/*
 * Implements the search history database for Room. The open helper's delegate creates the history
 * table, records the schema identity hash and checks on open that the table still matches
 * SearchHistoryEntity. The open callback also stores the database and starts the invalidation
 * tracker on history. The DAO is built on first request and then shared.
 */
package com.tencent.videocut.module.music.history;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import music.history.dao.SearchHistoryDao_Impl;
import music.history.dao.SearchHistoryRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for schema version 1: the one `history` table of
 * SearchHistoryEntity, with one lazily created DAO.
 */
public final class SearchHistoryDatabase_Impl extends SearchHistoryDatabase {
    /**
     * Written into room_master_table on creation and passed to RoomOpenHelper as both the current
     * and the legacy hash; Room compares it with the stored value on open to detect a schema that
     * no longer matches.
     */
    private static final String IDENTITY_HASH = "620862a3afdbf055946665898aa5b4b7";

    /**
     * Volatile so that the unlocked null check in searchHistoryDao() sees a fully built DAO
     * published by another thread.
     */
    private volatile SearchHistoryRepository _searchHistoryDao;

    @Override
    public SearchHistoryRepository searchHistoryDao() {
        if (this._searchHistoryDao != null) {
            return this._searchHistoryDao;
        }
        // This is double-checked locking: the second check inside the lock stops two threads that
        // both saw null from creating two DAOs.
        synchronized (this) {
            if (this._searchHistoryDao == null) {
                this._searchHistoryDao = new SearchHistoryDao_Impl(this);
            }
            return this._searchHistoryDao;
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // searchKey is the primary key, so there is one row per distinct key; success is a
                // Boolean stored as INTEGER because SQLite has no boolean type.
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`searchKey` TEXT NOT NULL, `searchTimeMs` INTEGER NOT NULL, `searchResultCount` INTEGER NOT NULL, `success` INTEGER NOT NULL, PRIMARY KEY(`searchKey`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps the row with id 42 holding the current hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `history`");
                // This runs only on a destructive migration, and callbacks registered on the
                // builder are told after the table is dropped.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker is initialised before any user
                // callback runs, so a callback that queries already has both in place.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape: all four columns are NOT NULL, searchKey sits at primary-key
                // position 1 and the rest at 0, and there are no foreign keys or indices.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
                columns.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("searchTimeMs", new TableInfo.Column("searchTimeMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("searchResultCount", new TableInfo.Column("searchResultCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("success", new TableInfo.Column("success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo info = new TableInfo("history", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "history");
                // Any difference from the table read off disk fails validation, and the message
                // prints the expected shape against the found one.
                if (!info.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "history(com.tencent.videocut.module.music.history.SearchHistoryEntity).\n Expected:\n" + info + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, and only history is tracked for invalidation.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "history");
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread, because the delete, checkpoint and VACUUM below block on
        // disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally after the transaction ends. A full WAL checkpoint moves the
            // deletions into the main file before compaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        result.put(SearchHistoryRepository.class, Collections.<Class<?>>emptyList());
        return result;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations exist for version 1, so both the spec set and the migration list are
        // empty.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }
}
