/*
 * Creates, opens and rebuilds the SQLite database behind the credential cache, which holds five
 * tables: IpInfo, push_data, sche_info, SecurityInfoTable and cert_info. Both onCreate and onOpen
 * call initTables, which runs CREATE TABLE IF NOT EXISTS for each table, so a table that is
 * missing is created again whenever the database is opened. Upgrading from a version below 20, or
 * any downgrade, drops all five tables and creates them empty. getDatabase opens the writable
 * database once and caches it in a shared field, which initTables also sets.
 */
package weldaria.ticket.cache;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.log.LogUtil2;

public class CredentialDbHelper extends SQLiteOpenHelper {
    /**
     * Database file name handed to SQLiteOpenHelper; the schema version passed beside it is 20.
     */
    public static String dbName = "WeldaRia_DBHelper";
    /**
     * Cached handle that getDatabase and initTables both write; it stays null until a writable
     * open succeeds.
     */
    public SQLiteDatabase database;

    public CredentialDbHelper(Context context) {
        super(context, dbName, null, 20);
    }

    /**
     * Returns the cached handle, or null if opening failed; callers must handle null.
     */
    public SQLiteDatabase getDatabase() {
        if (this.database == null) {
            synchronized (this) {
                try {
                    // Checked again under the lock so that two threads racing past the outer check
                    // open the database only once.
                    if (this.database == null) {
                        this.database = getWritableDatabase();
                    }

                } catch (Throwable e) {
                    LogUtil2.log(16, "Ticket/Account", "Database getWritableDatabase exception", e);
                }
            }
        }
        return this.database;
    }

    public void createIpInfoTable(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase == null) {
            LogUtil2.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try {
            // IF NOT EXISTS makes this harmless on every open, since onOpen calls it again.
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS IpInfo(_id INTEGER PRIMARY KEY autoincrement,ip BLOB,port INTEGER,type INTEGER,mccmnc INTEGER );");
        } catch (SQLException e) {
            LogUtil2.log(16, "Ticket/Account", "Database createIpInfoTable exception", e);
        }
    }

    public void createPushDataTable(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase == null) {
            LogUtil2.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try {
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS push_data(_id INTEGER PRIMARY KEY autoincrement,time INTEGER,data BLOB, uin INTEGER, add_time INTEGER, src INTEGER );");
        } catch (SQLException e) {
            LogUtil2.log(16, "Ticket/Account", "", e);
        }
    }

    public void createScheInfoTable(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase == null) {
            LogUtil2.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try {
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS sche_info(_id INTEGER PRIMARY KEY autoincrement,update_time INTEGER,apn_name TEXT,app_id INTEGER,sche_result BLOB );");
        } catch (SQLException e) {
            LogUtil2.log(16, "Ticket/Account", "", e);
        }
    }

    public void createSecurityInfoTable(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase == null) {
            LogUtil2.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try {
            // Column names here must match those SqlCredentialStore reads and writes by name.
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + "SecurityInfoTable" + "(" + "_id" + " INTEGER PRIMARY KEY autoincrement," + "create_time" + " INTEGER," + "expire_time" + " INTEGER," + "use_sys_encrypt" + " INTEGER," + "psk_key" + " BLOB," + "encrypt_tag" + " BLOB," + "ticket" + " BLOB," + "psk_iv" + " BLOB," + "psk_add" + " BLOB );");
        } catch (SQLException e) {
            LogUtil2.log(16, "Ticket/Account", "Database createSecurityInfoTable exception", e);
        }
    }

    /**
     * The five drops share one transaction. If one fails, setTransactionSuccessful is skipped and
     * endTransaction rolls back all of them, so either every table is dropped or none is.
     */
    public final void dropAllTables(SQLiteDatabase database) {
        if (database == null) {
            LogUtil2.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try {
            database.beginTransaction();
            database.execSQL("DROP TABLE IF EXISTS IpInfo");
            database.execSQL("DROP TABLE IF EXISTS push_data");
            database.execSQL("DROP TABLE IF EXISTS SecurityInfoTable");
            database.execSQL("DROP TABLE IF EXISTS sche_info");
            database.execSQL("DROP TABLE IF EXISTS cert_info");
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            LogUtil2.log(16, "Ticket/Account", "Database deleteAllTable exception", e);
        } finally {
            database.endTransaction();
        }
    }

    public final void initTables(SQLiteDatabase database) {
        if (database == null) {
            return;
        }
        // A read-only handle is skipped: no tables are created and the cached field is not
        // replaced.
        if (!database.isReadOnly()) {
            // Caches the handle that the framework passes during create or open, so getDatabase
            // can return it. The create calls below then use this same handle through the field.
            this.database = database;
            createIpInfoTable(database);
            createPushDataTable(this.database);
            createScheInfoTable(this.database);
            createSecurityInfoTable(this.database);
            createCertInfoTable(this.database);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase database) {
        initTables(database);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        LogUtil2.log(16, "Ticket/Account", "Downgrade database from version " + oldVersion + " to " + newVersion, null);
        if (database == null) {
            LogUtil2.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try {
            dropAllTables(database);
            // Re-creates the dropped tables right away so the database is usable after a
            // downgrade.
            onCreate(database);
        } catch (SQLException e) {
            LogUtil2.log(16, "Ticket/Account", "Database onDowngrade exception", e);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onOpen(SQLiteDatabase database) {
        initTables(database);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        LogUtil2.log(16, "Ticket/Account", "Upgrading database from version " + oldVersion + " to " + newVersion, null);
        if (database == null) {
            LogUtil2.log(16, "Ticket/Account", "Database Object is NULL", null);
        } else if (oldVersion > newVersion) {
            // The versions are swapped on the way to onDowngrade, so its log line names them in
            // reverse order.
            onDowngrade(database, newVersion, oldVersion);
        } else if (oldVersion < 20) {
            try {
                dropAllTables(database);
                onCreate(database);
            } catch (SQLException e) {
                LogUtil2.log(16, "Ticket/Account", "Database Exception : ", e);
                // Tries the drop and re-create a second time; if that also fails, it is only
                // logged.
                try {
                    dropAllTables(database);
                    onCreate(database);
                } catch (SQLException e2) {
                    LogUtil2.log(16, "Ticket/Account", "WTF...", e2);
                }
            }
        }
    }

    public void createCertInfoTable(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase == null) {
            LogUtil2.log(16, "Ticket/Account", "Database Object is NULL", null);
            return;
        }
        try {
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS cert_info(_id INTEGER PRIMARY KEY autoincrement,cert_base_64 TEXT,cert_version INTEGER );");
        } catch (SQLException e) {
            LogUtil2.log(16, "Ticket/Account", "", e);
        }
    }
}
