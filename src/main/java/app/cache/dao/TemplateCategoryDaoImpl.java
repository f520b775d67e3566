/*
 * Stores template categories in SQLite and reads them back sorted by priority. Both list writers
 * push a whole batch through the one upsert adapter inside a single transaction, so a failure part
 * way leaves the table as it was. listTemplateCategories reads once on the calling thread.
 * observeTemplateCategories hands Room's invalidation tracker a callable that re-reads the table
 * after writes to templateCategory.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.tencent.videocut.entity.template.TemplateCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the `templateCategory` table. Writes keep the order assertNotSuspendingTransaction() and beginTransaction(), then the adapter, then
 * setTransactionSuccessful() on success and endTransaction() in finally.
 */
public final class TemplateCategoryDaoImpl implements TemplateCategoryDao {

    /**
     * The database that every adapter, query and transaction in this DAO runs against.
     */
    public final RoomDatabase database;

    /**
     * Upsert adapter shared by both list writers; it binds one entity per row.
     */
    public final EntityInsertionAdapter<TemplateCategoryEntity> insertAdapter;

    /**
     * Binds only the entity's categoryId; the other fields play no part in a delete.
     */
    public final EntityDeletionOrUpdateAdapter<TemplateCategoryEntity> deleteAdapter;

    public TemplateCategoryDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<TemplateCategoryEntity>(roomDatabase) {

            // Positions 1 to 4 must follow the column order in createQuery; swapping one without
            // the other writes values into the wrong columns.
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TemplateCategoryEntity entity) {
                // Each nullable string binds SQL NULL instead of being skipped, so every
                // placeholder is filled on each row.
                if (entity.getCategoryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCategoryId());
                }
                if (entity.getParentCategoryId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getParentCategoryId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                // The int priority is widened to long for binding and read back with getInt.
                statement.bindLong(4, entity.getPriority());
            }

            @Override
            public String createQuery() {
                // On a uniqueness conflict the stored row is replaced, so saving a category again
                // overwrites its name, parent and priority.
                return "INSERT OR REPLACE INTO `templateCategory` (`categoryId`,`parentCategoryId`,`name`,`priority`) VALUES (?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TemplateCategoryEntity>(roomDatabase) {

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TemplateCategoryEntity entity) {
                if (entity.getCategoryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCategoryId());
                }
            }

            @Override
            public String createQuery() {
                // Matches by categoryId alone. A null id matches no row.
                return "DELETE FROM `templateCategory` WHERE `categoryId` = ?";
            }
        };
    }

    /**
     * Nothing is deleted first: a category missing from list keeps its stored row, and only ids
     * present in list are overwritten.
     */
    @Override
    public void replaceTemplateCategories(List<TemplateCategoryEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If any element fails, the exception skips setTransactionSuccessful and
            // endTransaction rolls back the rows already written in this batch.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * An empty list still opens and commits a transaction that writes nothing.
     */
    @Override
    public void saveTemplateCategories(List<TemplateCategoryEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<TemplateCategoryEntity> listTemplateCategories() {
        // Rows with equal priority come back in an order SQLite chooses.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM templateCategory ORDER BY priority ASC", 0);
        // Blocking read: it must not be called inside a suspending Room transaction, which this
        // asserts.
        this.database.assertNotSuspendingTransaction();
        // The cursor is closed and the query released in finally, even if building an entity
        // throws.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Indexes are looked up by name once, so the column order of SELECT * does not matter;
            // a missing column throws.
            int categoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int parentCategoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parentCategoryId");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int priorityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            // getCount presizes the list, e.g. 12 rows give capacity 12; an empty table returns an
            // empty list.
            ArrayList<TemplateCategoryEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Constructor order is id, parent id, name, priority; a NULL string column comes
                // back as null.
                result.add(new TemplateCategoryEntity(cursor.getString(categoryIdIndex), cursor.getString(parentCategoryIdIndex), cursor.getString(nameIndex), cursor.getInt(priorityIndex)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<TemplateCategoryEntity>> observeTemplateCategories() {
        // Every call() of the returned LiveData shares this query. Each run opens and closes its
        // own cursor.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM templateCategory ORDER BY priority ASC", 0);
        // false runs each re-query outside a transaction; every write to templateCategory, such as
        // the two list writers above, makes an actively observed LiveData run call() again.
        return database.getInvalidationTracker().createLiveData(new String[]{"templateCategory"}, false, new Callable<List<TemplateCategoryEntity>>() {

            // Releases the query once the callable is collected.
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<TemplateCategoryEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int categoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int parentCategoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parentCategoryId");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int priorityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    // An empty table gives an empty list, never null.
                    ArrayList<TemplateCategoryEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new TemplateCategoryEntity(cursor.getString(categoryIdIndex), cursor.getString(parentCategoryIdIndex), cursor.getString(nameIndex), cursor.getInt(priorityIndex)));
                    }
                    return result;
                } finally {
                    // Only the cursor is closed; the shared query stays acquired for the next
                    // re-run.
                    cursor.close();
                }
            }
        });
    }
}
