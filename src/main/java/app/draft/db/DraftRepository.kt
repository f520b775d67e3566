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
    fun insertDraft(entity: DraftEntity): Long

    /**
     * 根据用户ID查询草稿实体列表
     */
    fun getDraftEntities(uid: String): List<DraftEntity>

    /**
     * 根据类型查询草稿内容列表
     */
    fun getDraftContents(type: DraftType): List<DraftContent>

    /**
     * 获取草稿版本
     */
    fun getDraftVersion(id: DraftId): Int

    /**
     * Returns live draft metadata of one type, filtered by keyword; observers receive updates as
     * the data changes.
     */
    fun queryDraftsByType(type: DraftType, keyword: String): LiveData<List<DraftMetadata>>

    /**
     * 更新草稿名称
     *
     * @param draftId 草稿ID
     * @param title 草稿名称
     */
    fun updateDraft(draftId: String, title: String, updateUtime: Long)

    /**
     * Live metadata for a single draft type.
     */
    fun observeDrafts(type: DraftType): LiveData<List<DraftMetadata>>

    /**
     * Live metadata for several draft types at once.
     */
    fun observeDraftsByTypes(type: List<DraftType>): LiveData<List<DraftMetadata>>
}
