/*
 * Room access to category_item rows keyed by category_id, with optional sub_id and third_id. It
 * offers observable and one-shot reads ordered by position descending, and writes that replace
 * rows on a key conflict.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.tencent.videocut.entity.CategoryEntity

@Dao
interface CategoryDao {

    /**
     * Room reruns this query and emits a new list whenever category_item changes.
     */
    @Query("SELECT * FROM category_item WHERE category_id = :categoryId ORDER By position DESC")
    fun observeCategories(categoryId: String): LiveData<List<CategoryEntity>>

    @Query("SELECT * FROM category_item WHERE category_id = :categoryId ORDER By position DESC")
    fun listCategories(categoryId: String): List<CategoryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCategory(entity: CategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCategories(entities: List<CategoryEntity>)

    /**
     * Any third_id matches here, so when several rows share this pair Room returns only the first
     * of them.
     */
    @Query("SELECT * FROM category_item WHERE category_id = :categoryId AND sub_id = :subCategoryId")
    fun findCategory(categoryId: String, subCategoryId: String): CategoryEntity?

    @Query("SELECT * FROM category_item WHERE category_id = :categoryId AND sub_id = :subCategoryId AND third_id = :thirdCategoryId")
    fun findSubCategory(categoryId: String, subCategoryId: String, thirdCategoryId: String): CategoryEntity?

    @Transaction
    fun replaceCategories(entities: List<CategoryEntity>) {
        // Each row is saved singly inside the transaction, so a failure rolls back the rows
        // already saved; the list built by map is discarded.
        entities.map { saveCategory(it) }
    }
}
