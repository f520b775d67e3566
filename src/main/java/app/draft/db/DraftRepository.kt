/*
 * Declares draft storage access: inserting and querying DraftEntity rows by ID, DraftContent lists
 * by type, deletion by DraftId returning an Int, renaming with an update time, and LiveData
 * streams of DraftMetadata filtered by type, types, or type plus uid.
 */
package app.draft.db

import androidx.lifecycle.LiveData
import com.tencent.videocut.data.DraftEntity
import com.tencent.videocut.data.DraftMetadata
import com.tencent.videocut.data.DraftType

/**
 * 草稿数据仓库接口
 */
interface DraftRepository {
    /**
     * 插入草稿实体
     */
    fun insert(entity: DraftEntity): Long

    /**
     * 根据用户ID查询草稿实体列表
     */
    fun queryById(id: String): List<DraftEntity>

    /**
     * 根据类型查询草稿内容列表
     */
    fun queryByType(type: DraftType): List<DraftContent>

    /**
     * 获取草稿版本
     */
    fun delete(id: DraftId): Int

    fun observeByTypeAndUid(type: DraftType, uid: String): LiveData<List<DraftMetadata>>

    /**
     * 更新草稿名称
     *
     * @param draftId 草稿ID
     * @param title 草稿名称
     */
    fun updateName(draftId: String, title: String, updateUtime: Long)

    fun observeByType(type: DraftType): LiveData<List<DraftMetadata>>

    /**
     * Takes a list, so a single stream can cover several draft types at once.
     */
    fun observeByTypes(type: List<DraftType>): LiveData<List<DraftMetadata>>
}
