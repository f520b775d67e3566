/*
 * Room access to used_file_list, listed newest first by time, deleted by file_path, and saved in
 * batches that replace rows on a key conflict.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.tencent.videocut.entity.FileUsedEntity

@Dao
interface FileUsedDao {

    //获取所有文件列表
    @Query("SELECT * FROM used_file_list ORDER By time desc")
    fun listFileUsed(): List<FileUsedEntity>?

    @Query(
        """
        DELETE FROM used_file_list WHERE file_path = :id
    """
    )
    /**
     * The id argument is matched against file_path.
     */
    fun deleteFileUsed(id: String)

    //保存
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFileUsed(files: List<FileUsedEntity>)

    @Transaction
    fun replaceFileUsed(files: List<FileUsedEntity>) {
        saveFileUsed(files)
    }
}
