/*
 * Room access to template_card_item rows, selected by first_category_id or by id and ordered by
 * position ascending. Reads come as observable LiveData or one-shot lists, and writes replace rows
 * on a key conflict.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.tencent.videocut.entity.template.TemplateCardEntity

/**
 * Templates 操作
 */
@Dao
interface TemplateCardDao {

    @Query("SELECT * FROM template_card_item ORDER By position ASC")
    fun observeAllTemplateCards(): LiveData<List<TemplateCardEntity>>

    @Query("SELECT * FROM template_card_item where first_category_id =:categoryId ORDER By position ASC")
    fun listTemplateCards(categoryId: String): List<TemplateCardEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTemplateCards(templates: List<TemplateCardEntity>)

    /**
     * Runs the same query as observeTemplateCardsByCategory.
     */
    @Query("SELECT * FROM template_card_item where first_category_id = :categoryId ORDER By position ASC")
    fun observeTemplateCards(categoryId: String): LiveData<List<TemplateCardEntity>>

    /**
     * Inserts or overwrites the given cards in one transaction; cards already stored but absent
     * from the list stay in the table.
     */
    @Transaction
    fun replaceTemplateCards(templates: List<TemplateCardEntity>) {
        saveTemplateCards(templates)
    }

    /**
     * There is no ORDER BY, so rows come back in SQLite's order and not in the order of ids.
     */
    @Query("SELECT * FROM template_card_item where id in (:ids)")
    fun observeTemplateCardsByIds(ids: List<String>): LiveData<List<TemplateCardEntity>>

    @Query("SELECT * FROM template_card_item where first_category_id = :categoryId ORDER By position ASC")
    fun observeTemplateCardsByCategory(categoryId: String): LiveData<List<TemplateCardEntity>>
}
