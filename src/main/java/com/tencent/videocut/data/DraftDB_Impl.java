/*
 * Room database for the draft table. A RoomOpenHelper delegate creates, drops and validates the
 * table and forwards lifecycle events to the registered callbacks. draftDao hands out one DAO
 * built on first use, and clearAllTables empties the table.
 */
package com.tencent.videocut.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.draft.db.DraftDaoImpl;
import app.draft.db.DraftRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for schema version 2: the one `draft` table of DraftEntity, with
 * one lazily created DAO.
 */
public final class DraftDB_Impl extends DraftDB {
    /**
     * volatile lets the lock-free read in draftDao see a fully built DAO that another thread
     * published.
     */
    public volatile DraftRepository _draftDao;

    @Override
    public DraftRepository draftDao() {
        // The fast path takes no lock. The second null check inside the lock makes two racing
        // threads build only one DAO.
        if (this._draftDao != null) {
            return this._draftDao;
        }
        synchronized (this) {
            if (this._draftDao == null) {
                this._draftDao = new DraftDaoImpl(this);
            }
            return this._draftDao;
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares the version given here with the stored one to decide whether to migrate.
        // The first hash string at the end must match the one written in createAllTables.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The columns must match onValidateSchema exactly. templateModel and
                // lightTemplateModel are the only nullable columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `draft` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `duration` INTEGER NOT NULL, `mediaModel` BLOB NOT NULL, `templateModel` BLOB, `lightTemplateModel` BLOB, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `version` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Storing the identity hash lets later opens check that the schema is the one
                // expected.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c1a2d0e9b7f4e3a8d6c2b1f0e9d8c7b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `draft`");
                // Runs on destructive migration; every callback is told after the table is
                // dropped.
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
                // mDatabase and the invalidation tracker are set before the user callbacks run, so
                // those callbacks can query and observe the database.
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
                // Removes Room's FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected schema, column by column. The 1 on id is its position in the
                // primary key, and the foreign key and index sets are empty.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(12);
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("mediaModel", new TableInfo.Column("mediaModel", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("templateModel", new TableInfo.Column("templateModel", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("lightTemplateModel", new TableInfo.Column("lightTemplateModel", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo info = new TableInfo("draft", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "draft");
                // A mismatch returns failure with both the expected and found descriptions, which
                // makes opening the database fail.
                if (!info.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "draft(com.tencent.videocut.data.DraftEntity).\n Expected:\n" + info + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5c1a2d0e9b7f4e3a8d6c2b1f0e9d8c7b", "0f1e2d3c4b5a69788796a5b4c3d2e1f0");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches only the draft table, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "draft");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `draft`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The finally block runs even if the delete fails. It checkpoints the WAL and then
            // runs VACUUM to shrink the file, but only when no outer transaction is open, since
            // VACUUM cannot run inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        // DraftRepository needs no type converters.
        result.put(DraftRepository.class, Collections.<Class<?>>emptyList());
        return result;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are defined, so version changes depend on other migration settings.
        return new ArrayList<>();
    }
}
