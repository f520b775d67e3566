/*
 * Backs the application's Room database: it declares an eleven-table schema at version 6, checks
 * an existing file against that schema when it opens, and hands out eleven lazily created
 * data-access objects. Room calls createOpenHelper and createInvalidationTracker while it builds
 * the database. The delegate inside the open helper then creates, drops, validates and opens the
 * file, and passes each stage on to the registered callbacks. Every DAO getter follows one
 * pattern: a volatile field read without a lock, then a second check under synchronized(this).
 * This builds each DAO at most once per database instance and passes this database to its
 * constructor. The same eleven table names appear in the schema, the invalidation tracker and
 * clearAllTables, so a table added to one list must be added to the other two.
 */
package com.tencent.videocut.resource;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.dao.AudioWaveDao;
import app.cache.dao.AudioWaveDaoImpl;
import app.cache.dao.CategoryDao;
import app.cache.dao.CategoryDaoImpl;
import app.cache.dao.DownloadDao;
import app.cache.dao.FileUsedDao;
import app.cache.dao.FileUsedDaoImpl;
import app.cache.dao.MaterialDao;
import app.cache.dao.MaterialDaoImpl;
import app.cache.dao.ResourceDownloadDao;
import app.cache.dao.SimpleRspDao;
import app.cache.dao.SimpleRspDaoImpl;
import app.cache.dao.TemplateCardDao;
import app.cache.dao.TemplateCardDaoImpl;
import app.cache.dao.TemplateCategoryDao;
import app.cache.dao.TemplateCategoryDaoImpl;
import app.timbre.dao.SliceDao;
import app.timbre.dao.SliceDaoImpl;
import app.timbre.dao.TimbreSliceDao;
import app.timbre.dao.TimbreSliceDaoImpl;
import app.timbre.dao.TimbreSynthesisDao;
import app.timbre.dao.TimbreSynthesisDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database behind AppDatabase. Each abstract DAO accessor it overrides is backed by one
 * of the volatile fields below.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances stay null until their getter first runs. They are volatile so that a
     * thread taking a getter's unlocked fast path sees a fully constructed object that another
     * thread wrote under the lock.
     */
    public volatile AudioWaveDao _audioWaveDao;
    public volatile CategoryDao _categoryDao;
    public volatile FileUsedDao _fileUsedDao;
    public volatile MaterialDao _materialDao;
    public volatile ResourceDownloadDao _resourceDownloadDao;
    public volatile SimpleRspDao _simpleRspDao;
    public volatile SliceDao _sliceDao;
    public volatile TemplateCardDao _templateCardDao;
    public volatile TemplateCategoryDao _templateCategoryDao;
    public volatile TimbreSliceDao _timbreSliceDao;
    public volatile TimbreSynthesisDao _timbreSynthesisDao;

    /**
     * Double-checked lazy creation. After the first call, the unlocked read returns at once. The
     * second null check inside the lock stops two threads that both saw null from each building a
     * TimbreSynthesisDaoImpl. Inside the lock the result goes into a local, and that local is what
     * gets returned.
     */
    @Override
    public TimbreSynthesisDao timbreSynthesisDao() {
        TimbreSynthesisDao timbreSynthesisDao;
        if (this._timbreSynthesisDao != null) {
            return this._timbreSynthesisDao;
        }
        synchronized (this) {
            if (this._timbreSynthesisDao == null) {
                this._timbreSynthesisDao = new TimbreSynthesisDaoImpl(this);
            }
            timbreSynthesisDao = this._timbreSynthesisDao;
        }
        return timbreSynthesisDao;
    }

    /**
     * Same pattern as the timbre synthesis getter. Every getter locks this database object, so the
     * first-time creation of different DAOs is also serialized: two threads asking for two
     * different DAOs for the first time take turns.
     */
    @Override
    public AudioWaveDao audioWaveDao() {
        AudioWaveDao audioWaveDao;
        if (this._audioWaveDao != null) {
            return this._audioWaveDao;
        }
        synchronized (this) {
            if (this._audioWaveDao == null) {
                this._audioWaveDao = new AudioWaveDaoImpl(this);
            }
            audioWaveDao = this._audioWaveDao;
        }
        return audioWaveDao;
    }

    /**
     * Wraps this database in a CategoryDaoImpl on first use. Later calls from any thread get that
     * same instance back.
     */
    @Override
    public CategoryDao categoryDao() {
        CategoryDao categoryDao;
        if (this._categoryDao != null) {
            return this._categoryDao;
        }
        synchronized (this) {
            if (this._categoryDao == null) {
                this._categoryDao = new CategoryDaoImpl(this);
            }
            categoryDao = this._categoryDao;
        }
        return categoryDao;
    }

    /**
     * Same double-checked creation, with FileUsedDaoImpl. Once the field is set, it is never
     * cleared or replaced in this class.
     */
    @Override
    public FileUsedDao fileUsedDao() {
        FileUsedDao fileUsedDao;
        if (this._fileUsedDao != null) {
            return this._fileUsedDao;
        }
        synchronized (this) {
            if (this._fileUsedDao == null) {
                this._fileUsedDao = new FileUsedDaoImpl(this);
            }
            fileUsedDao = this._fileUsedDao;
        }
        return fileUsedDao;
    }

    /**
     * Builds MaterialDaoImpl once, under the shared lock, and returns the cached object on every
     * later call.
     */
    @Override
    public MaterialDao materialDao() {
        MaterialDao materialDao;
        if (this._materialDao != null) {
            return this._materialDao;
        }
        synchronized (this) {
            if (this._materialDao == null) {
                this._materialDao = new MaterialDaoImpl(this);
            }
            materialDao = this._materialDao;
        }
        return materialDao;
    }

    /**
     * The object cached here is a DownloadDao held under the ResourceDownloadDao type, so callers
     * only see the interface. Caching and locking match the other getters.
     */
    @Override
    public ResourceDownloadDao resourceDownloadDao() {
        ResourceDownloadDao resourceDownloadDao;
        if (this._resourceDownloadDao != null) {
            return this._resourceDownloadDao;
        }
        synchronized (this) {
            if (this._resourceDownloadDao == null) {
                this._resourceDownloadDao = new DownloadDao(this);
            }
            resourceDownloadDao = this._resourceDownloadDao;
        }
        return resourceDownloadDao;
    }

    /**
     * The SimpleRspDao slot is filled with a SimpleRspDaoImpl instance.
     */
    @Override
    public SimpleRspDao getSimpleRspDao() {
        SimpleRspDao simpleRspDao;
        if (this._simpleRspDao != null) {
            return this._simpleRspDao;
        }
        // The field is checked again under the lock, because another thread may have filled it
        // between the unlocked read above and entry to this block.
        synchronized (this) {
            if (this._simpleRspDao == null) {
                this._simpleRspDao = new SimpleRspDaoImpl(this);
            }
            simpleRspDao = this._simpleRspDao;
        }
        return simpleRspDao;
    }

    /**
     * Lazily builds SliceDaoImpl with the same fast path and locked second check as the other
     * getters.
     */
    @Override
    public SliceDao sliceDao() {
        SliceDao sliceDao;
        if (this._sliceDao != null) {
            return this._sliceDao;
        }
        synchronized (this) {
            if (this._sliceDao == null) {
                this._sliceDao = new SliceDaoImpl(this);
            }
            sliceDao = this._sliceDao;
        }
        return sliceDao;
    }

    /**
     * Caches one TemplateCardDaoImpl per database instance. Concurrent first calls still end up
     * sharing one object.
     */
    @Override
    public TemplateCardDao templateCardDao() {
        TemplateCardDao templateCardDao;
        if (this._templateCardDao != null) {
            return this._templateCardDao;
        }
        synchronized (this) {
            if (this._templateCardDao == null) {
                this._templateCardDao = new TemplateCardDaoImpl(this);
            }
            templateCardDao = this._templateCardDao;
        }
        return templateCardDao;
    }

    /**
     * The TemplateCategoryDao slot is filled with a TemplateCategoryDaoImpl instance.
     */
    @Override
    public TemplateCategoryDao templateCategoryDao() {
        TemplateCategoryDao templateCategoryDao;
        if (this._templateCategoryDao != null) {
            return this._templateCategoryDao;
        }
        // The second check sits under the same lock as every other getter, so only the first
        // thread to reach this point constructs the instance.
        synchronized (this) {
            if (this._templateCategoryDao == null) {
                this._templateCategoryDao = new TemplateCategoryDaoImpl(this);
            }
            templateCategoryDao = this._templateCategoryDao;
        }
        return templateCategoryDao;
    }

    /**
     * Last of the eleven getters; it follows the same volatile-field, double-checked pattern with
     * TimbreSliceDaoImpl.
     */
    @Override
    public TimbreSliceDao timbreSliceDao() {
        TimbreSliceDao timbreSliceDao;
        if (this._timbreSliceDao != null) {
            return this._timbreSliceDao;
        }
        synchronized (this) {
            if (this._timbreSliceDao == null) {
                this._timbreSliceDao = new TimbreSliceDaoImpl(this);
            }
            timbreSliceDao = this._timbreSliceDao;
        }
        return timbreSliceDao;
    }

    /**
     * Room calls this while building the database. The tracker watches the eleven named tables so
     * that observers of queries on them are told when writes change them. Both maps are empty: the
     * schema declares no FTS shadow tables and no views, so no table name has to be mapped to
     * another.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These names match the tables created in createAllTables. A table left out of this list
        // would have its writes go unseen by any observer of its queries.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "material", "category", "download",
                "templateCategory", "templateCard", "audioWave", "usedFile", "simpleRsp", "slice", "timbreSlice",
                "timbreSynthesis");
    }

    /**
     * Empties every table but keeps the schema and the bookkeeping table. All deletes run inside
     * one transaction.
     */
    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless the database was configured to allow
        // main-thread queries.
        super.assertNotMainThread();
        // Getting the writable database may create or open the file, and so run the delegate's
        // create or validation steps, before any delete happens.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The eleven deletes commit together. If any one throws, setTransactionSuccessful is
            // skipped, and endTransaction in the finally block rolls back every delete already
            // made.
            super.beginTransaction();
            for (String table : new String[]{"material", "category", "download", "templateCategory", "templateCard",
                    "audioWave", "usedFile", "simpleRsp", "slice", "timbreSlice", "timbreSynthesis"}) {
                // Backticks quote the name as an identifier. The names come only from the fixed
                // array above, never from arguments.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Wires the schema delegate into a RoomOpenHelper, then asks the configured factory for the
     * SQLite open helper Room will use. The two strings after the delegate are the identity hash
     * and a legacy hash. RoomOpenHelper accepts an existing file whose stored hash matches either
     * one; otherwise it treats the schema as changed.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 6
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            // Runs when the file is new, and after dropAllTables during a destructive migration.
            // IF NOT EXISTS keeps a rerun from failing, but it also means a table already on disk
            // with another layout is left untouched; onValidateSchema then reports it.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The primary key spans id and all three category columns, so one material id can
                // be stored once per category path. For example, the same id under two different
                // subCategoryId values gives two rows, while a second insert with all four values
                // equal collides.
                db.execSQL("CREATE TABLE IF NOT EXISTS `material` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `packageUrl` TEXT NOT NULL, `icon` TEXT NOT NULL, `priority` INTEGER NOT NULL, `categoryId` TEXT NOT NULL, `subCategoryId` TEXT NOT NULL, `thirdCategoryId` TEXT NOT NULL, `desc` TEXT NOT NULL, `reserve` TEXT NOT NULL, `extra` TEXT NOT NULL, `version` INTEGER NOT NULL, `downloadType` INTEGER NOT NULL, `cardId` TEXT NOT NULL, PRIMARY KEY(`id`, `categoryId`, `subCategoryId`, `thirdCategoryId`))");
                // hasNew and materials carry defaults of 0 and an empty string. onValidateSchema
                // expects exactly these defaults, so changing one here without changing the other
                // fails validation on the next open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `parentSubId` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `extra` TEXT NOT NULL, `hasNew` INTEGER NOT NULL DEFAULT 0, `materials` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`, `parentId`, `parentSubId`))");
                // Keyed by URL plus version, so each version of the same resource URL gets its own
                // row rather than overwriting the last one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`resDownloadUrl` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `unzipLastModified` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `unzipPath` TEXT NOT NULL, `downloadStatus` INTEGER NOT NULL, `relativeDownloadMap` TEXT NOT NULL, `isAllRelativeDownloadSuccess` INTEGER NOT NULL, `version` INTEGER NOT NULL, `identify` TEXT NOT NULL, PRIMARY KEY(`resDownloadUrl`, `version`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `templateCategory` (`categoryId` TEXT NOT NULL, `parentCategoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
                // The key lists categoryId first, then templateId, even though templateId is
                // declared first. onValidateSchema gives them key positions 1 and 2 to match this
                // order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `templateCard` (`templateId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `authorInfo` TEXT NOT NULL, `auditState` INTEGER NOT NULL, `auditReason` TEXT NOT NULL, `isCollected` INTEGER NOT NULL, `shareInfo` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `version` INTEGER NOT NULL, `packageUrl` TEXT NOT NULL, `bigThumbUrl` TEXT NOT NULL, `priority` INTEGER NOT NULL, `vecSubcategory` TEXT NOT NULL, `relationMaterialId` TEXT NOT NULL, `reserve` TEXT NOT NULL, `materialPackageUrls` TEXT NOT NULL, `authorID` TEXT NOT NULL, `cardID` TEXT NOT NULL, `composedInfo` TEXT NOT NULL, `musicIds` TEXT NOT NULL, PRIMARY KEY(`categoryId`, `templateId`))");
                // One row per pair of audio path and per-second sample value, so the same file can
                // hold several waveforms at different densities.
                db.execSQL("CREATE TABLE IF NOT EXISTS `audioWave` (`audioPath` TEXT NOT NULL, `perSecondSample` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`audioPath`, `perSecondSample`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `usedFile` (`fileUserId` TEXT NOT NULL, `filePath` TEXT NOT NULL, PRIMARY KEY(`fileUserId`, `filePath`))");
                // rspBody is the only column in the eleven tables declared without NOT NULL, so a
                // response name can be stored with no body.
                db.execSQL("CREATE TABLE IF NOT EXISTS `simpleRsp` (`rspName` TEXT NOT NULL, `rspBody` BLOB, PRIMARY KEY(`rspName`))");
                // The slice tables and the synthesis table below are each keyed by path alone. A
                // second row with the same path collides with the first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `slice` (`path` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `srcMediaPath` TEXT NOT NULL, PRIMARY KEY(`path`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `timbreSlice` (`path` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `timbreType` TEXT NOT NULL, `slicePath` TEXT NOT NULL, PRIMARY KEY(`path`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `timbreSynthesis` (`path` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `timbreType` TEXT NOT NULL, `srcMediaPath` TEXT NOT NULL, `appendAround` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                // Room's bookkeeping table. Its single row, id 42, stores the identity hash.
                // RoomOpenHelper reads that hash on later opens and compares it with the hashes
                // passed at the end of this constructor call.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7472ef97b09f63cded3b52341870b105')");
            }

            // Used when Room falls back to a destructive migration. Each of the eleven tables is
            // dropped along with its data, and then every registered callback gets
            // onDestructiveMigration on the same connection.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `material`");
                db.execSQL("DROP TABLE IF EXISTS `category`");
                db.execSQL("DROP TABLE IF EXISTS `download`");
                db.execSQL("DROP TABLE IF EXISTS `templateCategory`");
                db.execSQL("DROP TABLE IF EXISTS `templateCard`");
                db.execSQL("DROP TABLE IF EXISTS `audioWave`");
                db.execSQL("DROP TABLE IF EXISTS `usedFile`");
                db.execSQL("DROP TABLE IF EXISTS `simpleRsp`");
                db.execSQL("DROP TABLE IF EXISTS `slice`");
                db.execSQL("DROP TABLE IF EXISTS `timbreSlice`");
                db.execSQL("DROP TABLE IF EXISTS `timbreSynthesis`");
                // mCallbacks is a RoomDatabase field that can be null. Callbacks run only when it
                // is set, in list order, each receiving the connection that was just cleared.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Passes creation of a new file on to each callback. RoomOpenHelper calls this after
            // createAllTables, so the tables already exist.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            // Order matters here. mDatabase is set before the invalidation tracker is initialised
            // on this connection, and the callbacks run last, so anything they do through the
            // database already happens with tracking in place.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // DBUtil removes Room's FTS synchronisation triggers from the connection before
                // any migration step runs, so migration statements do not fire them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares every table on disk with the schema the entities expect
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column is given a name, an SQL type, a not-null flag, its position in the
                // primary key (0 means it is not part of the key), a default value as SQL text,
                // and a trailing argument that is 1 for every column here. For material, key
                // positions 1 to 4 reproduce PRIMARY KEY(id, categoryId, subCategoryId,
                // thirdCategoryId). The map's initial capacity, 14, equals its column count.
                HashMap<String, TableInfo.Column> columnsMaterial = new HashMap<>(14);
                columnsMaterial.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                columnsMaterial.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columnsMaterial.put("packageUrl", new TableInfo.Column("packageUrl", "TEXT", true, 0, null, 1));
                columnsMaterial.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                columnsMaterial.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                columnsMaterial.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 2, null, 1));
                columnsMaterial.put("subCategoryId", new TableInfo.Column("subCategoryId", "TEXT", true, 3, null, 1));
                columnsMaterial.put("thirdCategoryId", new TableInfo.Column("thirdCategoryId", "TEXT", true, 4, null, 1));
                columnsMaterial.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                columnsMaterial.put("reserve", new TableInfo.Column("reserve", "TEXT", true, 0, null, 1));
                columnsMaterial.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, 1));
                columnsMaterial.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                columnsMaterial.put("downloadType", new TableInfo.Column("downloadType", "INTEGER", true, 0, null, 1));
                columnsMaterial.put("cardId", new TableInfo.Column("cardId", "TEXT", true, 0, null, 1));
                // Empty sets: the expected layout for this table has no foreign keys and no
                // indices.
                HashSet<TableInfo.ForeignKey> foreignKeysMaterial = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesMaterial = new HashSet<>(0);
                TableInfo infoMaterial = new TableInfo("material", columnsMaterial, foreignKeysMaterial, indicesMaterial);
                // TableInfo.read builds the same kind of description from the live file, so equals
                // compares the declared layout with what is actually on disk.
                TableInfo existingMaterial = TableInfo.read(db, "material");
                // The first table that differs ends validation with a message showing both
                // layouts, and later tables go unchecked. RoomOpenHelper treats a false result as
                // a failed open and throws with that message.
                if (!infoMaterial.equals(existingMaterial)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "material(com.tencent.videocut.entity.MaterialEntity).\n Expected:\n" + infoMaterial
                            + "\n Found:\n" + existingMaterial);
                }
                // Defaults are given as SQL literals: "0" and "''" mirror DEFAULT 0 and DEFAULT ''
                // in the CREATE statement. Every other column passes null because it has no
                // default.
                HashMap<String, TableInfo.Column> columnsCategory = new HashMap<>(8);
                columnsCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                columnsCategory.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 2, null, 1));
                columnsCategory.put("parentSubId", new TableInfo.Column("parentSubId", "TEXT", true, 3, null, 1));
                columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columnsCategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                columnsCategory.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, 1));
                columnsCategory.put("hasNew", new TableInfo.Column("hasNew", "INTEGER", true, 0, "0", 1));
                columnsCategory.put("materials", new TableInfo.Column("materials", "TEXT", true, 0, "''", 1));
                HashSet<TableInfo.ForeignKey> foreignKeysCategory = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesCategory = new HashSet<>(0);
                TableInfo infoCategory = new TableInfo("category", columnsCategory, foreignKeysCategory, indicesCategory);
                TableInfo existingCategory = TableInfo.read(db, "category");
                if (!infoCategory.equals(existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "category(com.tencent.videocut.entity.CategoryEntity).\n Expected:\n" + infoCategory
                            + "\n Found:\n" + existingCategory);
                }
                // version sits at key position 2, after resDownloadUrl at 1, matching PRIMARY
                // KEY(resDownloadUrl, version). The remaining eight columns are at position 0.
                HashMap<String, TableInfo.Column> columnsDownload = new HashMap<>(10);
                columnsDownload.put("resDownloadUrl", new TableInfo.Column("resDownloadUrl", "TEXT", true, 1, null, 1));
                columnsDownload.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
                columnsDownload.put("unzipLastModified", new TableInfo.Column("unzipLastModified", "INTEGER", true, 0, null, 1));
                columnsDownload.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                columnsDownload.put("unzipPath", new TableInfo.Column("unzipPath", "TEXT", true, 0, null, 1));
                columnsDownload.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, 1));
                columnsDownload.put("relativeDownloadMap", new TableInfo.Column("relativeDownloadMap", "TEXT", true, 0, null, 1));
                columnsDownload.put("isAllRelativeDownloadSuccess",
                        new TableInfo.Column("isAllRelativeDownloadSuccess", "INTEGER", true, 0, null, 1));
                columnsDownload.put("version", new TableInfo.Column("version", "INTEGER", true, 2, null, 1));
                columnsDownload.put("identify", new TableInfo.Column("identify", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeysDownload = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesDownload = new HashSet<>(0);
                TableInfo infoDownload = new TableInfo("download", columnsDownload, foreignKeysDownload, indicesDownload);
                TableInfo existingDownload = TableInfo.read(db, "download");
                if (!infoDownload.equals(existingDownload)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "download(com.tencent.videocut.entity.ResourceDownloadEntity).\n Expected:\n" + infoDownload
                            + "\n Found:\n" + existingDownload);
                }
                // Single-column key: only categoryId has a non-zero key position, which is 1.
                HashMap<String, TableInfo.Column> columnsTemplateCategory = new HashMap<>(4);
                columnsTemplateCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
                columnsTemplateCategory.put("parentCategoryId", new TableInfo.Column("parentCategoryId", "TEXT", true, 0, null, 1));
                columnsTemplateCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columnsTemplateCategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeysTemplateCategory = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesTemplateCategory = new HashSet<>(0);
                TableInfo infoTemplateCategory = new TableInfo("templateCategory", columnsTemplateCategory,
                        foreignKeysTemplateCategory, indicesTemplateCategory);
                TableInfo existingTemplateCategory = TableInfo.read(db, "templateCategory");
                if (!infoTemplateCategory.equals(existingTemplateCategory)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "templateCategory(com.tencent.videocut.entity.template.TemplateCategoryEntity).\n Expected:\n"
                            + infoTemplateCategory + "\n Found:\n" + existingTemplateCategory);
                }
                // templateId is at key position 2 and categoryId at 1, following the PRIMARY KEY
                // clause rather than the order the columns are declared in. Swapping them would
                // make validation fail against a file built by createAllTables.
                HashMap<String, TableInfo.Column> columnsTemplateCard = new HashMap<>(23);
                columnsTemplateCard.put("templateId", new TableInfo.Column("templateId", "TEXT", true, 2, null, 1));
                columnsTemplateCard.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
                columnsTemplateCard.put("authorInfo", new TableInfo.Column("authorInfo", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("auditState", new TableInfo.Column("auditState", "INTEGER", true, 0, null, 1));
                columnsTemplateCard.put("auditReason", new TableInfo.Column("auditReason", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("isCollected", new TableInfo.Column("isCollected", "INTEGER", true, 0, null, 1));
                columnsTemplateCard.put("shareInfo", new TableInfo.Column("shareInfo", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                columnsTemplateCard.put("packageUrl", new TableInfo.Column("packageUrl", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("bigThumbUrl", new TableInfo.Column("bigThumbUrl", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                columnsTemplateCard.put("vecSubcategory", new TableInfo.Column("vecSubcategory", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("relationMaterialId", new TableInfo.Column("relationMaterialId", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("reserve", new TableInfo.Column("reserve", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("materialPackageUrls", new TableInfo.Column("materialPackageUrls", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("authorID", new TableInfo.Column("authorID", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("cardID", new TableInfo.Column("cardID", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("composedInfo", new TableInfo.Column("composedInfo", "TEXT", true, 0, null, 1));
                columnsTemplateCard.put("musicIds", new TableInfo.Column("musicIds", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeysTemplateCard = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesTemplateCard = new HashSet<>(0);
                TableInfo infoTemplateCard = new TableInfo("templateCard", columnsTemplateCard, foreignKeysTemplateCard,
                        indicesTemplateCard);
                TableInfo existingTemplateCard = TableInfo.read(db, "templateCard");
                if (!infoTemplateCard.equals(existingTemplateCard)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "templateCard(com.tencent.videocut.entity.template.TemplateCardEntity).\n Expected:\n"
                            + infoTemplateCard + "\n Found:\n" + existingTemplateCard);
                }
                // Both audioPath and perSecondSample are part of the key, at positions 1 and 2;
                // only data is an ordinary column.
                HashMap<String, TableInfo.Column> columnsAudioWave = new HashMap<>(3);
                columnsAudioWave.put("audioPath", new TableInfo.Column("audioPath", "TEXT", true, 1, null, 1));
                columnsAudioWave.put("perSecondSample", new TableInfo.Column("perSecondSample", "INTEGER", true, 2, null, 1));
                columnsAudioWave.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeysAudioWave = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesAudioWave = new HashSet<>(0);
                TableInfo infoAudioWave = new TableInfo("audioWave", columnsAudioWave, foreignKeysAudioWave,
                        indicesAudioWave);
                TableInfo existingAudioWave = TableInfo.read(db, "audioWave");
                if (!infoAudioWave.equals(existingAudioWave)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "audioWave(com.tencent.videocut.entity.AudioWaveEntity).\n Expected:\n" + infoAudioWave
                            + "\n Found:\n" + existingAudioWave);
                }
                // Both columns form the key, so each distinct pair of user id and file path is
                // recorded once.
                HashMap<String, TableInfo.Column> columnsUsedFile = new HashMap<>(2);
                columnsUsedFile.put("fileUserId", new TableInfo.Column("fileUserId", "TEXT", true, 1, null, 1));
                columnsUsedFile.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 2, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeysUsedFile = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesUsedFile = new HashSet<>(0);
                TableInfo infoUsedFile = new TableInfo("usedFile", columnsUsedFile, foreignKeysUsedFile, indicesUsedFile);
                TableInfo existingUsedFile = TableInfo.read(db, "usedFile");
                if (!infoUsedFile.equals(existingUsedFile)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "usedFile(com.tencent.videocut.entity.FileUsedEntity).\n Expected:\n" + infoUsedFile
                            + "\n Found:\n" + existingUsedFile);
                }
                // rspBody is the only column checked with notNull false, matching the BLOB column
                // declared without NOT NULL.
                HashMap<String, TableInfo.Column> columnsSimpleRsp = new HashMap<>(2);
                columnsSimpleRsp.put("rspName", new TableInfo.Column("rspName", "TEXT", true, 1, null, 1));
                columnsSimpleRsp.put("rspBody", new TableInfo.Column("rspBody", "BLOB", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeysSimpleRsp = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesSimpleRsp = new HashSet<>(0);
                TableInfo infoSimpleRsp = new TableInfo("simpleRsp", columnsSimpleRsp, foreignKeysSimpleRsp,
                        indicesSimpleRsp);
                TableInfo existingSimpleRsp = TableInfo.read(db, "simpleRsp");
                if (!infoSimpleRsp.equals(existingSimpleRsp)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "simpleRsp(com.tencent.videocut.entity.SimpleRspEntity).\n Expected:\n" + infoSimpleRsp
                            + "\n Found:\n" + existingSimpleRsp);
                }
                // Only path carries a key position; startTime, duration and srcMediaPath are plain
                // not-null columns.
                HashMap<String, TableInfo.Column> columnsSlice = new HashMap<>(4);
                columnsSlice.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
                columnsSlice.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                columnsSlice.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                columnsSlice.put("srcMediaPath", new TableInfo.Column("srcMediaPath", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeysSlice = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesSlice = new HashSet<>(0);
                TableInfo infoSlice = new TableInfo("slice", columnsSlice, foreignKeysSlice, indicesSlice);
                TableInfo existingSlice = TableInfo.read(db, "slice");
                if (!infoSlice.equals(existingSlice)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "slice(com.tencent.videocut.entity.timbre.SliceEntity).\n Expected:\n" + infoSlice
                            + "\n Found:\n" + existingSlice);
                }
                // Same shape as slice, except that slicePath and timbreType replace srcMediaPath;
                // path is still the sole key column.
                HashMap<String, TableInfo.Column> columnsTimbreSlice = new HashMap<>(5);
                columnsTimbreSlice.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
                columnsTimbreSlice.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                columnsTimbreSlice.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                columnsTimbreSlice.put("timbreType", new TableInfo.Column("timbreType", "TEXT", true, 0, null, 1));
                columnsTimbreSlice.put("slicePath", new TableInfo.Column("slicePath", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeysTimbreSlice = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesTimbreSlice = new HashSet<>(0);
                TableInfo infoTimbreSlice = new TableInfo("timbreSlice", columnsTimbreSlice, foreignKeysTimbreSlice,
                        indicesTimbreSlice);
                TableInfo existingTimbreSlice = TableInfo.read(db, "timbreSlice");
                if (!infoTimbreSlice.equals(existingTimbreSlice)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "timbreSlice(com.tencent.videocut.entity.timbre.TimbreSliceEntity).\n Expected:\n"
                            + infoTimbreSlice + "\n Found:\n" + existingTimbreSlice);
                }
                // The last table checked. appendAround is the one extra INTEGER column compared
                // with timbreSlice's layout.
                HashMap<String, TableInfo.Column> columnsTimbreSynthesis = new HashMap<>(6);
                columnsTimbreSynthesis.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
                columnsTimbreSynthesis.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                columnsTimbreSynthesis.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                columnsTimbreSynthesis.put("timbreType", new TableInfo.Column("timbreType", "TEXT", true, 0, null, 1));
                columnsTimbreSynthesis.put("srcMediaPath", new TableInfo.Column("srcMediaPath", "TEXT", true, 0, null, 1));
                columnsTimbreSynthesis.put("appendAround", new TableInfo.Column("appendAround", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeysTimbreSynthesis = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesTimbreSynthesis = new HashSet<>(0);
                TableInfo infoTimbreSynthesis = new TableInfo("timbreSynthesis", columnsTimbreSynthesis,
                        foreignKeysTimbreSynthesis, indicesTimbreSynthesis);
                TableInfo existingTimbreSynthesis = TableInfo.read(db, "timbreSynthesis");
                if (!infoTimbreSynthesis.equals(existingTimbreSynthesis)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "timbreSynthesis(com.tencent.videocut.entity.timbre.TimbreSynthesisEntity).\n Expected:\n"
                            + infoTimbreSynthesis + "\n Found:\n" + existingTimbreSynthesis);
                }
                // Reached only when all eleven tables matched their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // This schema has nothing to restore after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {}
        }, "7472ef97b09f63cded3b52341870b105", "8a551fc48a155d2a3b6b8797128213a0");
        // Builds the helper configuration from the caller's configuration, using its context and
        // database name. openCallback is set as the SQLite callback, so create, upgrade and open
        // events pass through RoomOpenHelper and the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openCallback);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = builder.build();
        // The factory from the configuration decides which SQLite implementation backs the
        // returned helper.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }
}
