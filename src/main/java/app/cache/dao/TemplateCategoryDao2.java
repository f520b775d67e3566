package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.tencent.videocut.entity.template.TemplateCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the `templateCategory` table. Writes keep the order b() and c(), then the adapter, then
 * o() on success and e() in finally.
 */
public final class TemplateCategoryDao2 implements TemplateCategoryDao {

    public final RoomDatabase database;

    public final f.t.d_2<TemplateCategoryEntity> insertAdapter;

    public final f.t.c<TemplateCategoryEntity> deleteAdapter;

    public TemplateCategoryDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new f.t.d_2<TemplateCategoryEntity>(roomDatabase) {

            @Override
            public void a(f.v.a.f_2 statement, TemplateCategoryEntity entity) {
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
            public String d() {
                // On a uniqueness conflict the stored row is replaced, so saving a category again
                // overwrites its name, parent and priority.
                return "INSERT OR REPLACE INTO `templateCategory` (`categoryId`,`parentCategoryId`,`name`,`priority`) VALUES (?,?,?,?)";
            }
        };
        this.deleteAdapter = new f.t.c<TemplateCategoryEntity>(roomDatabase) {

            @Override
            public void a(f.v.a.f_2 statement, TemplateCategoryEntity entity) {
                if (entity.getCategoryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCategoryId());
                }
            }

            @Override
            public String d() {
                // Matches by categoryId alone. A null id matches no row.
                return "DELETE FROM `templateCategory` WHERE `categoryId` = ?";
            }
        };
    }

    @Override
    public void replaceTemplateCategories(List<TemplateCategoryEntity> list) {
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
    public void saveTemplateCategories(List<TemplateCategoryEntity> list) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.a(list);
            this.database.o();
        } finally {
            this.database.e();
        }
    }

    @Override
    public List<TemplateCategoryEntity> listTemplateCategories() {
        // Rows with equal priority come back in an order SQLite chooses.
        f.t.m_2 query = f.t.m_2.b("SELECT * FROM templateCategory ORDER BY priority ASC", 0);
        this.database.b();
        // The cursor is closed and the query released in finally, even if building an entity
        // throws.
        Cursor cursor = f.t.u.c.a(this.database, query, false, null);
        try {
            int categoryIdIndex = f.t.u.b.a(cursor, "categoryId");
            int parentCategoryIdIndex = f.t.u.b.a(cursor, "parentCategoryId");
            int nameIndex = f.t.u.b.a(cursor, "name");
            int priorityIndex = f.t.u.b.a(cursor, "priority");
            ArrayList<TemplateCategoryEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new TemplateCategoryEntity(cursor.getString(categoryIdIndex), cursor.getString(parentCategoryIdIndex), cursor.getString(nameIndex), cursor.getInt(priorityIndex)));
            }
            return result;
        } finally {
            cursor.close();
            query.b();
        }
    }

    @Override
    public LiveData<List<TemplateCategoryEntity>> observeTemplateCategories() {
        // Every call() of the returned LiveData shares this query. Each run opens and closes its
        // own cursor.
        final f.t.m_2 query = f.t.m_2.b("SELECT * FROM templateCategory ORDER BY priority ASC", 0);
        return database.h().a(new String[]{"templateCategory"}, false, new Callable<List<TemplateCategoryEntity>>() {

            // Releases the query once the callable is collected.
            @Override
            public void finalize() {
                query.b();
            }

            @Override
            public List<TemplateCategoryEntity> call() throws Exception {
                Cursor cursor = f.t.u.c.a(database, query, false, null);
                try {
                    int categoryIdIndex = f.t.u.b.a(cursor, "categoryId");
                    int parentCategoryIdIndex = f.t.u.b.a(cursor, "parentCategoryId");
                    int nameIndex = f.t.u.b.a(cursor, "name");
                    int priorityIndex = f.t.u.b.a(cursor, "priority");
                    // An empty table gives an empty list, never null.
                    ArrayList<TemplateCategoryEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new TemplateCategoryEntity(cursor.getString(categoryIdIndex), cursor.getString(parentCategoryIdIndex), cursor.getString(nameIndex), cursor.getInt(priorityIndex)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}
