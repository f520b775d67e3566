package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.json.JsonConverter;

import com.tencent.videocut.entity.ResDownloadUrl;
import com.tencent.videocut.entity.ResourceDownloadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the `download` table. Every method keeps one order: b() and c() first, o() only after
 * the work returns without throwing, and e() in a finally block on every path.
 */
public final class DownloadDao implements ResourceDownloadDao {

    public final RoomDatabase database;

    public final f.t.d_2<ResourceDownloadEntity> insertOrReplaceAdapter;

    public final f.t.d_2<ResourceDownloadEntity> insertOrIgnoreAdapter;

    public final f.t.c<ResourceDownloadEntity> deleteAdapter;

    public final f.t.c<ResDownloadUrl> deleteUrlAdapter;

    /**
     * Field initializers run before the constructor body, so this converter already exists when
     * the adapters below are built and later use it.
     */
    public final JsonConverter converter = new JsonConverter();

    public DownloadDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertOrReplaceAdapter = new f.t.d_2<ResourceDownloadEntity>(roomDatabase) {

            @Override
            public void a(f.v.a.f_2 statement, ResourceDownloadEntity entity) {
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
                // The map is stored as text. A null result from mapToString is stored as NULL.
                String tmp = converter.mapToString(entity.getRelativeDownloadMap());
                if (tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tmp);
                }
                // Stored as 1 or 0. The readers below treat any non-zero value as true.
                statement.bindLong(8, entity.isAllRelativeDownloadSuccess() ? 1L : 0L);
                statement.bindLong(9, entity.getVersion());
                if (entity.getIdentify() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getIdentify());
                }
            }

            @Override
            public String d() {
                // On a uniqueness conflict SQLite drops the old row and writes this one, so every
                // column is overwritten.
                return "INSERT OR REPLACE INTO `download` (`resDownloadUrl`,`lastModified`,`unzipLastModified`,`filePath`,`unzipPath`,`downloadStatus`,`relativeDownloadMap`,`isAllRelativeDownloadSuccess`,`version`,`identify`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.insertOrIgnoreAdapter = new f.t.d_2<ResourceDownloadEntity>(roomDatabase) {

            @Override
            public void a(f.v.a.f_2 statement, ResourceDownloadEntity entity) {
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
                String tmp = converter.mapToString(entity.getRelativeDownloadMap());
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
            public String d() {
                // On a uniqueness conflict the existing row is kept unchanged and this insert is
                // skipped.
                return "INSERT OR IGNORE INTO `download` (`resDownloadUrl`,`lastModified`,`unzipLastModified`,`filePath`,`unzipPath`,`downloadStatus`,`relativeDownloadMap`,`isAllRelativeDownloadSuccess`,`version`,`identify`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new f.t.c<ResourceDownloadEntity>(roomDatabase) {

            @Override
            public void a(f.v.a.f_2 statement, ResourceDownloadEntity entity) {
                if (entity.getResDownloadUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getResDownloadUrl());
                }
                statement.bindLong(2, entity.getVersion());
            }

            @Override
            public String d() {
                // Matches on both URL and version, so rows with the same URL but another version
                // remain. A null URL matches nothing, because NULL = NULL is not true in SQL.
                return "DELETE FROM `download` WHERE `resDownloadUrl` = ? AND `version` = ?";
            }
        };
        this.deleteUrlAdapter = new f.t.c<ResDownloadUrl>(roomDatabase) {

            @Override
            public void a(f.v.a.f_2 statement, ResDownloadUrl entity) {
                if (entity.getResDownloadUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getResDownloadUrl());
                }
            }

            @Override
            public String d() {
                // Matches every row with this URL, whatever its version.
                return "DELETE FROM `download` WHERE `resDownloadUrl` = ?";
            }
        };
    }

    @Override
    public void deleteResourceDownload(ResourceDownloadEntity resourceDownloadEntity) {
        this.database.b();
        this.database.c();
        try {
            this.insertOrIgnoreAdapter.a(resourceDownloadEntity);
            this.database.o();
        } finally {
            this.database.e();
        }
    }

    @Override
    public void saveResourceDownload(ResourceDownloadEntity resourceDownloadEntity) {
        this.database.b();
        this.database.c();
        try {
            this.insertOrReplaceAdapter.a(resourceDownloadEntity);
            this.database.o();
        } finally {
            this.database.e();
        }
    }

    @Override
    public void replaceResourceDownloads(List<ResourceDownloadEntity> list) {
        this.database.b();
        this.database.c();
        try {
            this.deleteAdapter.a(list);
            this.database.o();
        } finally {
            this.database.e();
        }
    }

    @Override
    public int updateDownloadUrl(ResDownloadUrl resDownloadUrl) {
        this.database.b();
        this.database.c();
        try {
            int result = 0 + this.deleteUrlAdapter.a(resDownloadUrl);
            this.database.o();
            return result;
        } finally {
            this.database.e();
        }
    }

    @Override
    public ResourceDownloadEntity findResourceDownload(String str) {
        f.t.m_2 query = f.t.m_2.b("SELECT * FROM download WHERE identify = ?", 1);
        // Binding NULL makes `identify = ?` match no row, so a null argument always yields null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.database.b();
        this.database.c();
        try {
            // Columns are looked up by name below, so the column order of SELECT * does not
            // matter.
            Cursor cursor = f.t.u.c.a(this.database, query, false, null);
            try {
                int urlIndex = f.t.u.b.a(cursor, "resDownloadUrl");
                int lastModifiedIndex = f.t.u.b.a(cursor, "lastModified");
                int unzipLastModifiedIndex = f.t.u.b.a(cursor, "unzipLastModified");
                int filePathIndex = f.t.u.b.a(cursor, "filePath");
                int unzipPathIndex = f.t.u.b.a(cursor, "unzipPath");
                int downloadStatusIndex = f.t.u.b.a(cursor, "downloadStatus");
                int joinMapIndex = f.t.u.b.a(cursor, "relativeDownloadMap");
                int isAllDownloadSuccessIndex = f.t.u.b.a(cursor, "isAllRelativeDownloadSuccess");
                int versionIndex = f.t.u.b.a(cursor, "version");
                int identifyIndex = f.t.u.b.a(cursor, "identify");
                ResourceDownloadEntity _result;
                // Only the first row is read. With no ORDER BY, SQLite decides which row comes
                // first when several share an identify.
                if (cursor.moveToFirst()) {
                    // Arguments follow the entity constructor's positions, not the cursor's.
                    // Swapping two long or two String arguments still compiles and silently mixes
                    // fields.
                    _result = new ResourceDownloadEntity(cursor.getString(urlIndex), cursor.getLong(lastModifiedIndex), cursor.getLong(unzipLastModifiedIndex), cursor.getString(filePathIndex), cursor.getString(unzipPathIndex), cursor.getInt(downloadStatusIndex), converter.stringToMap(cursor.getString(joinMapIndex)), cursor.getInt(isAllDownloadSuccessIndex) != 0, cursor.getInt(versionIndex), cursor.getString(identifyIndex));
                } else {
                    _result = null;
                }
                this.database.o();
                return _result;
            } finally {
                // This inner finally runs before the outer one, so the cursor is closed and the
                // query released before e().
                cursor.close();
                query.b();
            }
        } finally {
            this.database.e();
        }
    }

    @Override
    public ResourceDownloadEntity findResourceDownloadByType(String identify, int currentVersion) {
        f.t.m_2 query = f.t.m_2.b("SELECT * FROM download WHERE identify = ? AND version >= ?", 2);
        if (identify == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, identify);
        }
        // Matches the given version and any above it. With currentVersion 3, rows at version 3 or
        // 5 qualify, and version 2 does not.
        query.bindLong(2, currentVersion);
        this.database.b();
        this.database.c();
        try {
            Cursor cursor = f.t.u.c.a(this.database, query, false, null);
            try {
                int urlIndex = f.t.u.b.a(cursor, "resDownloadUrl");
                int lastModifiedIndex = f.t.u.b.a(cursor, "lastModified");
                int unzipLastModifiedIndex = f.t.u.b.a(cursor, "unzipLastModified");
                int filePathIndex = f.t.u.b.a(cursor, "filePath");
                int unzipPathIndex = f.t.u.b.a(cursor, "unzipPath");
                int downloadStatusIndex = f.t.u.b.a(cursor, "downloadStatus");
                int joinMapIndex = f.t.u.b.a(cursor, "relativeDownloadMap");
                int isAllDownloadSuccessIndex = f.t.u.b.a(cursor, "isAllRelativeDownloadSuccess");
                int versionIndex = f.t.u.b.a(cursor, "version");
                int identifyIndex = f.t.u.b.a(cursor, "identify");
                ResourceDownloadEntity resourceDownloadEntity;
                if (cursor.moveToFirst()) {
                    resourceDownloadEntity = new ResourceDownloadEntity(cursor.getString(urlIndex), cursor.getLong(lastModifiedIndex), cursor.getLong(unzipLastModifiedIndex), cursor.getString(filePathIndex), cursor.getString(unzipPathIndex), cursor.getInt(downloadStatusIndex), converter.stringToMap(cursor.getString(joinMapIndex)), cursor.getInt(isAllDownloadSuccessIndex) != 0, cursor.getInt(versionIndex), cursor.getString(identifyIndex));
                } else {
                    resourceDownloadEntity = null;
                }
                this.database.o();
                return resourceDownloadEntity;
            } finally {
                cursor.close();
                query.b();
            }
        } finally {
            this.database.e();
        }
    }

    @Override
    public List<ResourceDownloadEntity> findResourceDownloadsByIds(List<String> identifies) {
        StringBuilder sql = f.t.u.e_2.a();
        sql.append("SELECT ");
        sql.append("*");
        sql.append(" FROM download WHERE identify IN (");
        // identifies must be non-null, because size() is its first use. The argument count given
        // to the statement must equal the number of values bound in the loop below.
        int size = identifies.size();
        f.t.u.e_2.a(sql, size);
        sql.append(")");
        f.t.m_2 statement = f.t.m_2.b(sql.toString(), size + 0);
        // SQL parameters are 1-based. For ["a", null, "c"] the values go to 1, 2 and 3, and the
        // null binds NULL, which matches nothing.
        int stringIndex = 1;
        for (String identify : identifies) {
            if (identify == null) {
                statement.bindNull(stringIndex);
            } else {
                statement.bindString(stringIndex, identify);
            }
            ++stringIndex;
        }
        this.database.b();
        this.database.c();
        try{
            Cursor cursor = f.t.u.c.a(this.database, statement, false, null);
            try {
                int urlIndex = f.t.u.b.a(cursor, "resDownloadUrl");
                int lastModifiedIndex = f.t.u.b.a(cursor, "lastModified");
                int unzipLastModifiedIndex = f.t.u.b.a(cursor, "unzipLastModified");
                int filePathIndex = f.t.u.b.a(cursor, "filePath");
                int unzipPathIndex = f.t.u.b.a(cursor, "unzipPath");
                int downloadStatusIndex = f.t.u.b.a(cursor, "downloadStatus");
                int joinMapIndex = f.t.u.b.a(cursor, "relativeDownloadMap");
                int isAllDownloadSuccessIndex = f.t.u.b.a(cursor, "isAllRelativeDownloadSuccess");
                int versionIndex = f.t.u.b.a(cursor, "version");
                int identifyIndex = f.t.u.b.a(cursor, "identify");
                // Presized from the row count. Rows are added in cursor order, and the query has
                // no ORDER BY.
                List<ResourceDownloadEntity> result = new ArrayList<>(cursor.getCount());
                // The cursor starts before the first row, so moveToNext visits every row. No match
                // yields an empty list, not null.
                while (cursor.moveToNext()) {
                    ResourceDownloadEntity resourceDownloadEntity = new ResourceDownloadEntity(cursor.getString(urlIndex), cursor.getLong(lastModifiedIndex), cursor.getLong(unzipLastModifiedIndex), cursor.getString(filePathIndex), cursor.getString(unzipPathIndex), cursor.getInt(downloadStatusIndex), converter.stringToMap(cursor.getString(joinMapIndex)), cursor.getInt(isAllDownloadSuccessIndex) != 0, cursor.getInt(versionIndex), cursor.getString(identifyIndex));
                    result.add(resourceDownloadEntity);
                }
                this.database.o();
                return result;
            } finally {
                cursor.close();
                statement.b();
            }
        } finally {
            this.database.e();
        }
    }

    @Override
    public List<ResourceDownloadEntity> listResourceDownloads() {
        // No values are bound, so the statement is created with an argument count of 0.
        f.t.m_2 query = f.t.m_2.b("SELECT * FROM download", 0);
        this.database.b();
        this.database.c();
        try {
            Cursor cursor = f.t.u.c.a(this.database, query, false, null);
            try {
                int urlIndex = f.t.u.b.a(cursor, "resDownloadUrl");
                int lastModifiedIndex = f.t.u.b.a(cursor, "lastModified");
                int unzipLastModifiedIndex = f.t.u.b.a(cursor, "unzipLastModified");
                int filePathIndex = f.t.u.b.a(cursor, "filePath");
                int unzipPathIndex = f.t.u.b.a(cursor, "unzipPath");
                int downloadStatusIndex = f.t.u.b.a(cursor, "downloadStatus");
                int joinMapIndex = f.t.u.b.a(cursor, "relativeDownloadMap");
                int isAllDownloadSuccessIndex = f.t.u.b.a(cursor, "isAllRelativeDownloadSuccess");
                int versionIndex = f.t.u.b.a(cursor, "version");
                int identifyIndex = f.t.u.b.a(cursor, "identify");
                List<ResourceDownloadEntity> _result = new ArrayList<>(cursor.getCount());
                // An empty table yields an empty list, never null.
                while (cursor.moveToNext()) {
                    _result.add(new ResourceDownloadEntity(cursor.getString(urlIndex), cursor.getLong(lastModifiedIndex), cursor.getLong(unzipLastModifiedIndex), cursor.getString(filePathIndex), cursor.getString(unzipPathIndex), cursor.getInt(downloadStatusIndex), converter.stringToMap(cursor.getString(joinMapIndex)), cursor.getInt(isAllDownloadSuccessIndex) != 0, cursor.getInt(versionIndex), cursor.getString(identifyIndex)));
                }
                this.database.o();
                return _result;
            } finally {
                cursor.close();
                query.b();
            }
        } finally {
            this.database.e();
        }
    }
}
