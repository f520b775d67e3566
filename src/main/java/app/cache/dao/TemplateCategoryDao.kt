/*
 * Room access to template_category_item rows, with observable and one-shot reads ordered by
 * position ascending and writes that replace rows on a key conflict.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.tencent.videocut.entity.template.TemplateCategoryEntity

/**
 *
 * tab 操作
 */
@Dao
interface TemplateCategoryDao {
    @Query("SELECT * FROM template_category_item ORDER By position ASC")
    fun observeTemplateCategories(): LiveData<List<TemplateCategoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTemplateCategories(categories: List<TemplateCategoryEntity>)

    @Query("SELECT * FROM template_category_item ORDER By position ASC")
    fun listTemplateCategories(): List<TemplateCategoryEntity>

    /**
     * The batch insert runs in a transaction; categories missing from the list are kept, not
     * removed.
     */
    @Transaction
    fun replaceTemplateCategories(categories: List<TemplateCategoryEntity>) {
        saveTemplateCategories(categories)
    }
}
