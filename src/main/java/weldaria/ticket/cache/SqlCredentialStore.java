/*
 * Stores credential data in SQLite through CredentialDbHelper. Each call fetches the cached
 * database from helper.getDatabase() and maps objects to columns and back by column name.
 * Scheduling results are upserted by (apn_name, app_id) and certificates by cert_version, both
 * through atomicUpdateOrInsert. That method and the deletes run under one lock, so no other caller
 * using that lock can act between an update and the insert that may follow it. Queries copy rows
 * into new objects and close their cursors in finally blocks.
 */
package weldaria.ticket.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tencent.weldaria.data.CertInfo;
import com.tencent.weldaria.data.SecurityInfo;

import app.log.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class SqlCredentialStore extends CredentialStore {
    /**
     * Owns the database; a null from getDatabase is treated as no database, and the method returns
     * its empty or failure value.
     */
    public CredentialDbHelper helper;

    public final Object lock = new Object();

    public SqlCredentialStore(Context ctx) {
        this.helper = new CredentialDbHelper(ctx);
    }

    @Override // weldaria.ticket.cache.CredentialStore
    public long saveSecurityInfo(SecurityInfo info) {
        SQLiteDatabase database = this.helper.getDatabase();
        if (database == null) {
            // -1 matches the value SQLiteDatabase.insert returns when a row cannot be inserted.
            return -1;
        }
        return database.insert("SecurityInfoTable", null, securityInfoToValues(info));
    }

    @Override // weldaria.ticket.cache.CredentialStore
    public List<SecurityInfo> getSecurityInfos(long expireTime, long createTime) {
        // The difference is used as the lower bound on create_time. For example, expireTime 10000
        // and createTime 3000 select rows with create_time > 7000 and expire_time > 10000.
        long delta = expireTime - createTime;
        List<SecurityInfo> infoList = new ArrayList<>();
        SQLiteDatabase database = this.helper.getDatabase();
        if (database != null) {
            Cursor cursor = null;
            // There is no catch, so query errors reach the caller; finally still closes the
            // cursor.
            try {
                cursor = database.rawQuery("select * from SecurityInfoTable where create_time> ? and expire_time> ?", new String[]{String.valueOf(delta), String.valueOf(expireTime)});
                while (cursor.moveToNext()) {
                    infoList.add(cursorToSecurityInfo(cursor));
                }
            } finally {
                closeCursor(cursor);
            }
        }
        return infoList;
    }

    public final ContentValues securityInfoToValues(SecurityInfo info) {
        ContentValues values = new ContentValues();
        values.put("create_time", Long.valueOf(info.getCreateTime()));
        values.put("expire_time", Long.valueOf(info.getExpireTime()));
        // The boolean is stored as 1 or 0. cursorToSecurityInfo reads back true only for exactly
        // 1.
        values.put("use_sys_encrypt", Integer.valueOf(info.isUseSysEncrypt() ? 1 : 0));
        values.put("psk_key", info.getPskKey());
        values.put("encrypt_tag", info.getEncryptTag());
        values.put("ticket", info.getTicket());
        values.put("psk_iv", info.getPskIv());
        values.put("psk_add", info.getPskAdd());
        return values;
    }

    public final SecurityInfo cursorToSecurityInfo(Cursor cursor) {
        SecurityInfo info = new SecurityInfo();
        // Each getter looks up its column by name, so the names must match the SecurityInfoTable
        // schema.
        info.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        info.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
        info.setExpireTime(cursor.getLong(cursor.getColumnIndex("expire_time")));
        info.setUseSysEncrypt(cursor.getInt(cursor.getColumnIndex("use_sys_encrypt")) == 1);
        info.setPskKey(cursor.getBlob(cursor.getColumnIndex("psk_key")));
        info.setEncryptTag(cursor.getBlob(cursor.getColumnIndex("encrypt_tag")));
        info.setTicket(cursor.getBlob(cursor.getColumnIndex("ticket")));
        info.setPskIv(cursor.getBlob(cursor.getColumnIndex("psk_iv")));
        info.setPskAdd(cursor.getBlob(cursor.getColumnIndex("psk_add")));
        return info;
    }

    // Updates matching rows, inserting when none matched; returns the updated row count or the new row id.
    public final long atomicUpdateOrInsert(String table, String where, String[] whereArgs, ContentValues cv) {
        SQLiteDatabase database = this.helper.getDatabase();
        long id;
        if (database == null || TextUtils.isEmpty(table) || cv == null) {
            LogUtil2.log(16, "Ticket/Account", "atomicUpdateOrInsert args illegal", null);
            // 0 marks bad arguments or no database, which differs from the -1 that insert returns
            // on failure.
            return 0;
        }
        synchronized (lock) {
            // Runs the update first; if no row matched, insertOrThrow adds one and throws on
            // failure instead of returning -1. The result is either a count or a row id: updating
            // one row returns 1, while a fresh insert might return id 7.
            int updated = database.update(table, cv, where, whereArgs);
            if (updated <= 0) {
                id = database.insertOrThrow(table, null, cv);
            } else {
                id = updated;
            }
        }
        return id;
    }

    @Override // weldaria.ticket.cache.CredentialStore
    public byte[] loadScheInfo(String apnName, int appId, long timeS) {
        SQLiteDatabase database = this.helper.getDatabase();
        byte[] result = null;
        Cursor cursor = null;
        if (TextUtils.isEmpty(apnName)) {
            // An empty APN name means no lookup and a null result.
            return null;
        }
        // The age limit is subtracted from the current time in milliseconds. With now at 1000000
        // and an argument of 60000, only rows updated after 940000 match.
        long update_time = System.currentTimeMillis() - timeS;
        try {
            cursor = database.rawQuery("select sche_result from sche_info where apn_name=? and app_id=? and update_time >?", new String[]{apnName, String.valueOf(appId), String.valueOf(update_time)});
            // Only the first matching row is read. saveScheInfo normally keeps a single row per
            // (apn_name, app_id) by updating in place.
            if (cursor != null && cursor.moveToNext()) {
                result = cursor.getBlob(cursor.getColumnIndex("sche_result"));
            }
        } catch (Exception e) {
            LogUtil2.log(16, "Ticket/Account", "db exception", e);
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    @Override // weldaria.ticket.cache.CredentialStore
    public boolean deleteSecurityInfo(long id) {
        SQLiteDatabase database = this.helper.getDatabase();
        if (database == null) {
            return false;
        }
        synchronized (lock) {
            // The id is inlined into the WHERE clause. The result is true only when exactly one
            // row was removed.
            return database.delete("SecurityInfoTable", "_id=" + id, null) == 1;
        }
    }

    @Override // weldaria.ticket.cache.CredentialStore
    public long saveScheInfo(String apnName, int appId, byte[] schedResult) {
        // Stays 0 when the arguments are rejected or the save throws.
        long id = 0;
        if (!TextUtils.isEmpty(apnName) && schedResult != null) {
            try {
                ContentValues values = new ContentValues();
                // The timestamp in milliseconds is what loadScheInfo and deleteExpiredScheInfo
                // compare against.
                values.put("update_time", System.currentTimeMillis());
                values.put("apn_name", apnName);
                values.put("app_id", Integer.valueOf(appId));
                values.put("sche_result", schedResult);
                String where = "apn_name=? and app_id =?";
                String[] whereArgs = {apnName, String.valueOf(appId)};
                id = atomicUpdateOrInsert("sche_info", where, whereArgs, values);
            } catch (Throwable th2) {
                LogUtil2.log(16, "Ticket/Account", "db exception", th2);
            }
        } else {
            LogUtil2.log(16, "Ticket/Account", "saveScheInfo args illegal", null);
        }
        return id;
    }

    @Override // weldaria.ticket.cache.CredentialStore
    public List<CertInfo> getCertInfos() {
        List<CertInfo> infoList = new ArrayList<>();
        SQLiteDatabase database = this.helper.getDatabase();
        Cursor cursor = null;
        if (database != null) {
            try {
                // Rows come back with the highest cert_version first.
                cursor = database.rawQuery("select * from cert_info order by cert_version desc ", null);
                while (cursor.moveToNext()) {
                    infoList.add(cursorToCertInfo(cursor));
                }
            } finally {
                closeCursor(cursor);
            }
        }
        return infoList;
    }

    @Override // weldaria.ticket.cache.CredentialStore
    public int deleteExpiredScheInfo(long timeMs, int timeS) {
        int count = 0;
        SQLiteDatabase database = this.helper.getDatabase();
        // Rows last updated before this cutoff are deleted. For example, with now at 500000 and
        // timeMs 100000, rows with update_time < 400000 go.
        long update_time = System.currentTimeMillis() - timeMs;
        if (database != null) {
            synchronized (lock) {
                String where = "update_time< ? ";
                count = database.delete("sche_info", where, new String[]{String.valueOf(update_time)});
            }
        }
        return count;
    }

    @Override // weldaria.ticket.cache.CredentialStore
    public int deleteAllScheInfo() {
        int count = 0;
        SQLiteDatabase database = this.helper.getDatabase();
        if (database != null) {
            synchronized (lock) {
                // Matches every row with a positive update_time, which covers every row
                // saveScheInfo writes, since those carry the current time.
                count = database.delete("sche_info", "update_time> ? ", new String[]{String.valueOf(0)});
            }
        }
        return count;
    }

    @Override // weldaria.ticket.cache.CredentialStore
    public long saveCertInfo(CertInfo certInfo) {
        long id = 0;
        // Requires a non-empty certificate and a version of 0 or more. The version is the upsert
        // key, so each version keeps at most one row.
        if (certInfo != null && !TextUtils.isEmpty(certInfo.getBase64Cert()) && certInfo.getVersion() >= 0) {
            try {
                ContentValues values = certInfoToValues(certInfo);
                String where = "cert_version=?";
                id = atomicUpdateOrInsert("cert_info", where, new String[]{String.valueOf(certInfo.getVersion())}, values);
            } catch (Throwable th2) {
                LogUtil2.log(16, "Ticket/Account", "db exception", th2);
            }
        } else {
            LogUtil2.log(16, "Ticket/Account", "saveCertInfo args illegal", null);
        }
        return id;
    }

    @Override // weldaria.ticket.cache.CredentialStore
    public boolean deleteCertInfo(long id) {
        SQLiteDatabase database = this.helper.getDatabase();
        if (database == null) {
            return false;
        }
        synchronized (lock) {
            String where = "_id=" + id;
            return database.delete("cert_info", where, null) == 1;
        }
    }

    /**
     * Errors while closing are logged and dropped, so they cannot replace the method's result or
     * its exception.
     */
    public final void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                LogUtil2.log(16, "Ticket/Account", "cursor close err", e);
            }
        }
    }

    @Override // weldaria.ticket.cache.CredentialStore
    public synchronized int deletePushData(long uin, long addTime) {
        SQLiteDatabase database = this.helper.getDatabase();
        int count = -1;
        if (database != null) {
            synchronized (lock) {
                count = database.delete("push_data", "time<=" + addTime + " and uin=" + uin, null);
            }
        }
        return count;
    }

    /**
     * cert_version is the key saveCertInfo matches on when it updates.
     */
    public final ContentValues certInfoToValues(CertInfo info) {
        ContentValues values = new ContentValues();
        values.put("cert_base_64", info.getBase64Cert());
        values.put("cert_version", Integer.valueOf(info.getVersion()));
        return values;
    }

    /**
     * Reads the _id assigned by SQLite along with the two stored columns.
     */
    public final CertInfo cursorToCertInfo(Cursor cursor) {
        CertInfo info = new CertInfo();
        info.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        info.setBase64Cert(cursor.getString(cursor.getColumnIndex("cert_base_64")));
        info.setVersion(cursor.getInt(cursor.getColumnIndex("cert_version")));
        return info;
    }
}
