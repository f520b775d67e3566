/*
 * Keeps report records in one SQLite table per process and priority postfix, each row holding an
 * auto-numbered key, a text payload and a state of "add" or "remove". getInstance hands out one
 * cached helper per postfix. insertRecord adds rows as "add", and loadPendingRecords reads up to a
 * limit of them without changing them. deleteRecords first marks the given keys "remove" and then
 * deletes them. clearOverCount empties the table once the total count passes a limit, and a schema
 * version other than 3 makes the table get dropped and recreated, losing its rows.
 */
package report.store;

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

import app.report.core.AppInfo;
import net.obdavel.security.util.AccLogger;

/**
 * 用户行为DB
 *
 */
public class ActionDb extends SQLiteOpenHelper {
  /**
   * One helper per priority postfix; both the lookup and the insert happen under lock, so
   * concurrent callers for the same postfix share one instance.
   */
  public static Map<String, ActionDb> instances = new ConcurrentHashMap<String, ActionDb>();
  public static final Object lock = new Object();

  public static ActionDb getInstance(final String priorityPostfix) {
    synchronized (lock) {
      ActionDb instance = instances.get(priorityPostfix);
      if (instance == null) {
        // Example: with AppInfo.isInitialized() false, process "p1" and postfix "0", this gives
        // "WeldaRia_HLAccAction__p1_0.db".
        String dbName = "WeldaRia_" + "HLAccAction_" + (AppInfo.isInitialized() ? "_test_" : "_") + AppInfo.getCurrentProcessName() + "_" + priorityPostfix + ".db";

        // Version 3 here must match the 3 hard-coded in onOpen, or every open would rebuild the
        // table.
        instance = new ActionDb(AppInfo.getContext(), dbName, null, 3);
        instances.put(priorityPostfix, instance);
      }
      return instance;
    }
  }

  /**
   * 对应 DB 中的一行
   *
   */
  public static final class Record {
    public long eventKey;
    public String data;

    public Record(long eventKey, String data) {
      this.eventKey = eventKey;
      this.data = data;
    }

    public Record(long eventKey, String data, String state) {
      this(eventKey, data);
    }

  }

  public ActionDb(Context ctx, String dbName, SQLiteDatabase.CursorFactory factory, int dbVer) {
    super(ctx, dbName, factory, dbVer);
  }

  /**
   * IF NOT EXISTS makes a repeat call harmless; a SQLException still reaches the caller, and the
   * upgrade and downgrade paths catch it.
   */
  public final void createTable(SQLiteDatabase db) {
    try {
      db.execSQL("CREATE TABLE IF NOT EXISTS " + "hlacc_action_tbl" + " ("
        + "event_key INTEGER PRIMARY KEY AUTOINCREMENT," + "data TEXT," + "state TEXT" + ");");
      AccLogger.info("HLAccActionDB", "db created.");
    } catch (SQLException e) {
      throw e;
    }
  }

  /**
   * Swallowing the error lets callers always go on to createTable.
   */
  public final void dropTable(SQLiteDatabase db) {
    AccLogger.info("HLAccActionDB", "dropTable");
    try {
      db.execSQL("DROP TABLE IF EXISTS hlacc_action_tbl");
    } catch (SQLException e) {
      // ignore
    }
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    createTable(db);
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVer, int newVer) {
    try {
      dropTable(db);
      createTable(db);
    } catch (Exception e) {
      // ignore
    }
  }

  @Override
  public void onOpen(SQLiteDatabase db) {
    super.onOpen(db);
    try {
      int dbVersion = db.getVersion();
      AccLogger.info("HLAccActionDB", "onOpen, old version:" + dbVersion + ", cur version:3");

      // Version 0 marks a freshly created file and is left alone; any other version but 3 rebuilds
      // the table.
      if (dbVersion != 0) {
        if (dbVersion < 3) {
          onUpgrade(db, dbVersion, 3);
        } else if (dbVersion > 3) {
          onDowngrade(db, dbVersion, 3);
        }
      }
    } catch (Exception e) {
      // ignore
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
    try {
      dropTable(db);
      createTable(db);
    } catch (Exception e) {
      // ignore
    }
  }

  /**
   * Returns at most num rows in state "add", in cursor order since no ordering is given; num of 0
   * or less gives an empty list, and on an error the rows read so far are returned.
   */
  public List<Record> loadPendingRecords(int num) {
    List<Record> pendingList = new ArrayList<Record>();
    Cursor cursor = null;
    try {
      SQLiteDatabase db = this.getWritableDatabase();
      cursor = db.query("hlacc_action_tbl", null, "state=?", new String[]{"add"}, null, null, null);
      if (cursor != null) {
        // Example: 7 pending rows and num 5 give count 5, so the loop stops once i reaches 5.
        int count = Math.min(cursor.getCount(), num);
        if (count > 0 && cursor.moveToFirst()) {
          int i = 0;
          do {
            long eventKey = cursor.getLong(cursor.getColumnIndex("event_key"));
            String data = cursor.getString(cursor.getColumnIndex("data"));
            String state = cursor.getString(cursor.getColumnIndex("state"));
            pendingList.add(new Record(eventKey, data, state));
            i++;
          } while (i < count && cursor.moveToNext());
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return pendingList;
  }

  /**
   * Returns the new event_key, or -1 for null or empty data or an exception.
   */
  public long insertRecord(String data) {
    trace("insertRecord start");
    if (TextUtils.isEmpty(data)) {
      return -1;
    }

    try {
      SQLiteDatabase db = this.getWritableDatabase();
      ContentValues cv = new ContentValues();
      cv.put("data", data);
      cv.put("state", "add");
      long row = db.insert("hlacc_action_tbl", null, cv);
      return row;
    } catch (Exception e) {
      AccLogger.warnWithCause("HLAccActionDB", "insertRecord failed.", e);
      return -1;
    } finally {
      trace("insertRecord end");
    }
  }

  /**
   * Counts rows in both states; above the limit it deletes all rows, not only the excess. Example:
   * limit 100 with 101 rows clears everything and returns true, while 100 rows leaves the table
   * alone. If the delete throws, the table is rebuilt when still over the limit, but false is
   * returned.
   */
  public boolean clearOverCount(int overCountLimit) {
    int tableCount = countRecords(true, true);

    if (tableCount > overCountLimit) {
      try {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("hlacc_action_tbl", null, null);
        return true;
      } catch (Exception e) {
        AccLogger.warnWithCause("HLAccActionDB", "clearOverCount failed.", e);
        tableCount = countRecords(true, true);
        if (tableCount > overCountLimit) {
          try {
            SQLiteDatabase db = this.getWritableDatabase();
            dropTable(db);
            createTable(db);
          } catch (Throwable th) {
            // ignore
          }
        }
      }
    }
    return false;
  }

  /**
   * Both flags true counts every row, only addState counts "add", and any other combination,
   * including both false, counts "remove"; errors yield 0.
   */
  public int countRecords(boolean addState, boolean removeState) {
    int count = 0;
    Cursor cursor = null;
    try {
      SQLiteDatabase db = this.getWritableDatabase();

      if (addState && removeState) { // count all
        cursor = db.query("hlacc_action_tbl", new String[]{"event_key"}, null, null, null, null, null);
      } else if (addState) { // count addState
        cursor = db.query("hlacc_action_tbl", new String[]{"event_key"}, "state=?", new String[]{"add"}, null, null, null);
      } else { // count removeState
        cursor = db.query("hlacc_action_tbl", new String[]{"event_key"}, "state=?", new String[]{"remove"}, null, null, null);
      }

      if (cursor != null) {
        count = cursor.getCount();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return count;
  }

  /**
   * Keys that match no row change nothing. Rows still in "remove" after both passes mean a delete
   * failed.
   */
  public void deleteRecords(List<Long> eventKeys) {
    if (eventKeys != null && eventKeys.size() > 0) {
      try {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("state", "remove");
        trace("deleteRecords update start");
        for (long eventKey : eventKeys) {
          db.update("hlacc_action_tbl", cv, "event_key=?", new String[]{"" + eventKey});
        }
        trace("deleteRecords update end");
        for (long eventKey : eventKeys) {
          db.delete("hlacc_action_tbl", "event_key=?", new String[]{"" + eventKey});
        }
        trace("deleteRecords delete end");

        // Check by query
        int removeCount = countRecords(false, true);
        if (removeCount > 0) {
          AccLogger.debug("HLAccActionDB", "remove fail, removeNum:" + removeCount);
          int addCount = countRecords(true, false);
          // The rebuild runs only when no "add" rows are counted, so it cannot drop unsent
          // records.
          if (addCount <= 0) {
            dropTable(db);
            createTable(db);
          }
        }
      } catch (Exception e) {
        AccLogger.warnWithCause("HLAccActionDB", "deleteRecords failed.", e);
      }
    }
  }


  public void trace(String tag) {
  }
}
