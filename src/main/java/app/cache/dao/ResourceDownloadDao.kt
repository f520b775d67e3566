/*
 * Room access to resource_download_item rows. They can be listed, found by id, by id and type, or
 * by a set of ids, inserted with replace on conflict, deleted as entities, or have only their
 * download URLs updated.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tencent.videocut.entity.ResDownloadUrl
import com.tencent.videocut.entity.ResourceDownloadEntity

@Dao
interface ResourceDownloadDao {

    @Query("SELECT * FROM resource_download_item")
    fun listResourceDownloads(): List<ResourceDownloadEntity>

    /**
     * Matches on id alone; if several rows share this id, Room returns the first.
     */
    @Query("SELECT * FROM resource_download_item WHERE id = :id Limit 1")
    fun findResourceDownload(id: String): ResourceDownloadEntity?

    @Query("SELECT * FROM resource_download_item WHERE id = :id and type = :type Limit 1")
    fun findResourceDownloadByType(id: String, type: Int): ResourceDownloadEntity?

    @Query("SELECT * FROM resource_download_item WHERE id in (:ids)")
    fun findResourceDownloadsByIds(ids: List<String>): List<ResourceDownloadEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveResourceDownload(item: ResourceDownloadEntity)

    @Delete
    fun deleteResourceDownload(item: ResourceDownloadEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceResourceDownloads(entities: List<ResourceDownloadEntity>?)

    /**
     * Partial update: Room maps ResDownloadUrl's fields to columns of ResourceDownloadEntity by
     * name and finds the row by primary key. It returns the number of rows changed, zero when none
     * match.
     */
    @Update(entity = ResourceDownloadEntity::class, onConflict = OnConflictStrategy.REPLACE)
    fun updateDownloadUrl(res: ResDownloadUrl): Int
}
