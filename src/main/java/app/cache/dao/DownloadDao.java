/*
 * Maps ResourceDownloadEntity objects to rows of the `download` table and back through Room's
 * adapter and query helpers. Writes go through prebuilt statement adapters whose bind() fills the
 * placeholders of the SQL returned by createQuery(). Reads build a RoomSQLiteQuery, run it through
 * DBUtil.query and turn each cursor row into a new entity. Both directions share one
 * JsonConverter, so the relativeDownloadMap column is written with stringMapToJson and read back
 * with parseStringMap.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.data.json.JsonConverter;

import com.tencent.videocut.entity.ResDownloadUrl;
import com.tencent.videocut.entity.ResourceDownloadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the `download` table. Every method keeps one order: assertNotSuspendingTransaction() and beginTransaction() first, setTransactionSuccessful() only after
 * the work returns without throwing, and endTransaction() in a finally block on every path.
 */
public final class DownloadDao implements ResourceDownloadDao {

    /**
     * Shared with every adapter built in the constructor; each adapter compiles and runs its
     * statement against this database.
     */
    public final RoomDatabase database;

    /**
     * Used by saveResourceDownload. With INSERT OR REPLACE, a row that conflicts with an existing
     * row's primary or unique key replaces that row instead of failing.
     */
    public final EntityInsertionAdapter<ResourceDownloadEntity> insertOrReplaceAdapter;

    /**
     * Binds the same ten values as insertOrReplaceAdapter, but on a key conflict the existing row
     * stays and the new one is dropped without error.
     */
    public final EntityInsertionAdapter<ResourceDownloadEntity> insertOrIgnoreAdapter;

    /**
     * Deletes by both resDownloadUrl and version, so a row with the same URL but another version
     * survives. For example, an entity with URL U and version 2 does not remove a stored row with
     * URL U and version 3.
     */
    public final EntityDeletionOrUpdateAdapter<ResourceDownloadEntity> deleteAdapter;

    /**
     * Deletes every row with the given resDownloadUrl, whatever its version.
     */
    public final EntityDeletionOrUpdateAdapter<ResDownloadUrl> deleteUrlAdapter;

    /**
     * One instance serves both the insert adapters and the read methods, so relativeDownloadMap is
     * encoded on write the same way it is decoded on read.
     */
    public final JsonConverter converter = new JsonConverter();

    public DownloadDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<ResourceDownloadEntity>(roomDatabase) {

            // Binds ten values to positions 1 through 10 in the exact order of the column list in
            // createQuery(). Reordering either side without the other would store values in the
            // wrong columns. Null strings are bound with bindNull, so the column holds SQL NULL.
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ResourceDownloadEntity entity) {
                if (entity.getResDownloadUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getResDownloadUrl());
                }
                statement.bindLong(2, entity.getLastModified());
                statement.bindLong(3, entity.getUnzipLastModified());
                if (entity.getFilePath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFilePath());
                }
                if (entity.getUnzipPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUnzipPath());
                }
                statement.bindLong(6, entity.getDownloadStatus());
                // The map is stored as a JSON string; if the converter returns null, the column
                // gets NULL.
                String tmp = converter.stringMapToJson(entity.getRelativeDownloadMap());
                if (tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmp);
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0; the read methods
                // turn any nonzero value back into true.
                statement.bindLong(8, entity.isAllRelativeDownloadSuccess() ? 1L : 0L);
                statement.bindLong(9, entity.getVersion());
                if (entity.getIdentify() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getIdentify());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `download` (`resDownloadUrl`,`lastModified`,`unzipLastModified`,`filePath`,`unzipPath`,`downloadStatus`,`relativeDownloadMap`,`isAllRelativeDownloadSuccess`,`version`,`identify`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter<ResourceDownloadEntity>(roomDatabase) {

            // Same ten-value binding as insertOrReplaceAdapter, and only the conflict clause in
            // createQuery() differs. Any change to the column list must be made in both adapters
            // and in every read method.
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ResourceDownloadEntity entity) {
                if (entity.getResDownloadUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getResDownloadUrl());
                }
                statement.bindLong(2, entity.getLastModified());
                statement.bindLong(3, entity.getUnzipLastModified());
                if (entity.getFilePath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFilePath());
                }
                if (entity.getUnzipPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUnzipPath());
                }
                statement.bindLong(6, entity.getDownloadStatus());
                String tmp = converter.stringMapToJson(entity.getRelativeDownloadMap());
                if (tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmp);
                }
                statement.bindLong(8, entity.isAllRelativeDownloadSuccess() ? 1L : 0L);
                statement.bindLong(9, entity.getVersion());
                if (entity.getIdentify() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getIdentify());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `download` (`resDownloadUrl`,`lastModified`,`unzipLastModified`,`filePath`,`unzipPath`,`downloadStatus`,`relativeDownloadMap`,`isAllRelativeDownloadSuccess`,`version`,`identify`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ResourceDownloadEntity>(roomDatabase) {

            // Binds only the two WHERE values; no other field of the entity affects which row is
            // deleted.
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ResourceDownloadEntity entity) {
                if (entity.getResDownloadUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getResDownloadUrl());
                }
                statement.bindLong(2, entity.getVersion());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `download` WHERE `resDownloadUrl` = ? AND `version` = ?";
            }
        };
        this.deleteUrlAdapter = new EntityDeletionOrUpdateAdapter<ResDownloadUrl>(roomDatabase) {

            // The URL is the only value bound. A null URL binds NULL, and `resDownloadUrl = NULL`
            // matches no row in SQL.
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ResDownloadUrl entity) {
                if (entity.getResDownloadUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getResDownloadUrl());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `download` WHERE `resDownloadUrl` = ?";
            }
        };
    }

    /**
     * Removes the row matching the entity's URL and version. If no row matches, nothing changes
     * and no error is raised.
     */
    @Override
    public void deleteResourceDownload(ResourceDownloadEntity resourceDownloadEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(resourceDownloadEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes one entity through insertOrReplaceAdapter. If insert throws, setTransactionSuccessful
     * is skipped, so the write is rolled back.
     */
    @Override
    public void saveResourceDownload(ResourceDownloadEntity resourceDownloadEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertOrReplaceAdapter.insert(resourceDownloadEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs deleteAdapter once per list element inside a single transaction, removing each row that
     * matches that element's URL and version. If any delete throws, none of the deletes from this
     * call are kept.
     */
    @Override
    public void replaceResourceDownloads(List<ResourceDownloadEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every row whose resDownloadUrl equals the argument's URL and returns how many rows
     * were removed, or 0 when none matched.
     */
    @Override
    public int updateDownloadUrl(ResDownloadUrl resDownloadUrl) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int result = 0 + this.deleteUrlAdapter.handle(resDownloadUrl);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the entity whose identify column equals the argument, or null when no row matches. A
     * null argument binds NULL, which never equals anything in SQL, so it always yields null. With
     * several matching rows, only the first row the cursor yields is returned, and the query has
     * no ORDER BY to fix which row that is.
     */
    @Override
    public ResourceDownloadEntity findResourceDownload(String identify) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM download WHERE identify = ?", 1);
        if (identify == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, identify);
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.database, query, false, null);
            try {
                // Columns are looked up by name rather than position, so the column order of
                // SELECT * does not matter. A missing column throws instead of reading the wrong
                // one.
                int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resDownloadUrl");
                int lastModifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                int unzipLastModifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unzipLastModified");
                int filePathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                int unzipPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unzipPath");
                int downloadStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
                int joinMapIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "relativeDownloadMap");
                int isAllDownloadSuccessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAllRelativeDownloadSuccess");
                int versionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
                int identifyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "identify");
                ResourceDownloadEntity _result;
                // moveToFirst is false on an empty cursor, which is how the no-match case reaches
                // null.
                if (cursor.moveToFirst()) {
                    // The constructor takes the columns in the same order as bind(): URL, two
                    // timestamps, two paths, status, decoded map, flag, version and identify.
                    _result = new ResourceDownloadEntity(cursor.getString(urlIndex), cursor.getLong(lastModifiedIndex), cursor.getLong(unzipLastModifiedIndex), cursor.getString(filePathIndex), cursor.getString(unzipPathIndex), cursor.getInt(downloadStatusIndex), converter.parseStringMap(cursor.getString(joinMapIndex)), cursor.getInt(isAllDownloadSuccessIndex) != 0, cursor.getInt(versionIndex), cursor.getString(identifyIndex));
                } else {
                    _result = null;
                }
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                // This inner finally runs before the outer one, so the cursor is closed and the
                // query released before endTransaction().
                cursor.close();
                query.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same lookup as findResourceDownload, but only rows whose version is at least currentVersion
     * qualify. For example, with stored versions 2 and 5 for one identify and currentVersion 3,
     * only the version 5 row can be returned; with currentVersion 6 the result is null.
     */
    @Override
    public ResourceDownloadEntity findResourceDownloadByType(String identify, int currentVersion) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM download WHERE identify = ? AND version >= ?", 2);
        if (identify == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, identify);
        }
        query.bindLong(2, currentVersion);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.database, query, false, null);
            try {
                int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resDownloadUrl");
                int lastModifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                int unzipLastModifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unzipLastModified");
                int filePathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                int unzipPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unzipPath");
                int downloadStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
                int joinMapIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "relativeDownloadMap");
                int isAllDownloadSuccessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAllRelativeDownloadSuccess");
                int versionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
                int identifyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "identify");
                ResourceDownloadEntity resourceDownloadEntity;
                // Only the first qualifying row is read. There is no ORDER BY, so when several
                // versions qualify, the highest one is not guaranteed to be returned.
                if (cursor.moveToFirst()) {
                    resourceDownloadEntity = new ResourceDownloadEntity(cursor.getString(urlIndex), cursor.getLong(lastModifiedIndex), cursor.getLong(unzipLastModifiedIndex), cursor.getString(filePathIndex), cursor.getString(unzipPathIndex), cursor.getInt(downloadStatusIndex), converter.parseStringMap(cursor.getString(joinMapIndex)), cursor.getInt(isAllDownloadSuccessIndex) != 0, cursor.getInt(versionIndex), cursor.getString(identifyIndex));
                } else {
                    resourceDownloadEntity = null;
                }
                this.database.setTransactionSuccessful();
                return resourceDownloadEntity;
            } finally {
                cursor.close();
                // release() hands the query back to Room's shared pool, so it must not be touched
                // after this point.
                query.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Builds the IN clause at run time with one placeholder per id, because a fixed SQL string
     * cannot hold a list of varying length. For three ids the SQL ends with `IN (?,?,?)`, and the
     * ids bind to positions 1, 2 and 3 in list order. Rows come back in cursor order, not list
     * order, and an id with no row is simply absent from the result.
     */
    @Override
    public List<ResourceDownloadEntity> findResourceDownloadsByIds(List<String> identifies) {
        StringBuilder sql = androidx.room.util.StringUtil.newStringBuilder();
        sql.append("SELECT ");
        sql.append("*");
        sql.append(" FROM download WHERE identify IN (");
        // identifies must not be null; size() on null throws before any query is built.
        int size = identifies.size();
        androidx.room.util.StringUtil.appendPlaceholders(sql, size);
        sql.append(")");
        // The argument count given to acquire must equal the number of placeholders, which is
        // exactly size.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(sql.toString(), size + 0);
        // Bind positions are 1-based, so the counter starts at 1 and advances once per id,
        // including null ids.
        int stringIndex = 1;
        for (String identify : identifies) {
            // A null id binds NULL, which never makes IN true, so it matches no row.
            if (identify == null) {
                statement.bindNull(stringIndex);
            } else {
                statement.bindString(stringIndex, identify);
            }
            ++stringIndex;
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try{
            Cursor cursor = DBUtil.query(this.database, statement, false, null);
            try {
                int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resDownloadUrl");
                int lastModifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                int unzipLastModifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unzipLastModified");
                int filePathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                int unzipPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unzipPath");
                int downloadStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
                int joinMapIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "relativeDownloadMap");
                int isAllDownloadSuccessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAllRelativeDownloadSuccess");
                int versionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
                int identifyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "identify");
                // Presized from the row count; the loop adds exactly one entity per row.
                List<ResourceDownloadEntity> result = new ArrayList<>(cursor.getCount());
                // The cursor starts before the first row, so moveToNext visits every row once. An
                // empty cursor gives an empty list, never null.
                while (cursor.moveToNext()) {
                    ResourceDownloadEntity resourceDownloadEntity = new ResourceDownloadEntity(cursor.getString(urlIndex), cursor.getLong(lastModifiedIndex), cursor.getLong(unzipLastModifiedIndex), cursor.getString(filePathIndex), cursor.getString(unzipPathIndex), cursor.getInt(downloadStatusIndex), converter.parseStringMap(cursor.getString(joinMapIndex)), cursor.getInt(isAllDownloadSuccessIndex) != 0, cursor.getInt(versionIndex), cursor.getString(identifyIndex));
                    result.add(resourceDownloadEntity);
                }
                this.database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
                statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row of the table as a new list, or an empty list when the table is empty. Rows
     * follow cursor order, since the query has no ORDER BY.
     */
    @Override
    public List<ResourceDownloadEntity> listResourceDownloads() {
        // Zero bind arguments, because the query has no placeholders.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM download", 0);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.database, query, false, null);
            try {
                int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resDownloadUrl");
                int lastModifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                int unzipLastModifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unzipLastModified");
                int filePathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                int unzipPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unzipPath");
                int downloadStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
                int joinMapIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "relativeDownloadMap");
                int isAllDownloadSuccessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAllRelativeDownloadSuccess");
                int versionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
                int identifyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "identify");
                List<ResourceDownloadEntity> _result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    _result.add(new ResourceDownloadEntity(cursor.getString(urlIndex), cursor.getLong(lastModifiedIndex), cursor.getLong(unzipLastModifiedIndex), cursor.getString(filePathIndex), cursor.getString(unzipPathIndex), cursor.getInt(downloadStatusIndex), converter.parseStringMap(cursor.getString(joinMapIndex)), cursor.getInt(isAllDownloadSuccessIndex) != 0, cursor.getInt(versionIndex), cursor.getString(identifyIndex)));
                }
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }
}
