/*
 * Room access to material_item rows, with observable and one-shot reads ordered by orderno
 * descending and writes that replace rows on a key conflict. A row with a null sub_category_id
 * belongs to the category itself. A row with a sub_category_id belongs to that subcategory, and
 * third_category_id narrows it further.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.tencent.videocut.entity.MaterialEntity

@Dao
interface MaterialDao {

    /**
     * Uses is null because an equality test never matches NULL in SQL, so materials filed under a
     * subcategory are excluded here.
     */
    @Query("SELECT * FROM material_item WHERE category_id = :categoryId and sub_category_id is null ORDER By orderno DESC")
    fun observeMaterialsByCategory(categoryId: String): LiveData<List<MaterialEntity>>

    @Query("SELECT * FROM material_item WHERE category_id = :categoryId and sub_category_id = :subCategoryId ORDER By orderno DESC")
    fun observeMaterialsBySubCategory(
        categoryId: String, subCategoryId: String
    ): LiveData<List<MaterialEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMaterial(materials: MaterialEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMaterials(materials: List<MaterialEntity>)

    @Query("SELECT * FROM material_item WHERE category_id = :categoryId AND sub_category_id is null ORDER By orderno DESC")
    fun listMaterialsByCategory(categoryId: String): List<MaterialEntity>

    @Query("SELECT * FROM material_item WHERE category_id = :categoryId AND sub_category_id = :subCategoryId ORDER By orderno DESC")
    fun listMaterialsBySubCategory(categoryId: String, subCategoryId: String): List<MaterialEntity>

    /**
     * Returns a list, which is empty rather than null when nothing matches.
     */
    @Query("SELECT * FROM material_item WHERE category_id = :categoryId AND sub_category_id = :subCategoryId AND third_category_id = :thirdCategoryId ORDER By orderno DESC")
    fun findMaterialsByThirdCategory(categoryId: String, subCategoryId: String, thirdCategoryId: String): List<MaterialEntity>


    /**
     * The batch insert runs in one transaction; rows already stored are overwritten and rows
     * absent from the list stay in the table.
     */
    @Transaction
    fun replaceMaterials(materials: List<MaterialEntity>) {
        saveMaterials(materials)
    }
}
