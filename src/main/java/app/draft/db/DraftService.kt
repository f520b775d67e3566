/*
 * Router service contract for listing, saving, loading, renaming, deleting and serializing drafts,
 * handing out DraftHistory objects and reporting loading state as LiveData. updateCover is the
 * only method with a body, and it is built purely on loadDraft and saveDraft. Any implementation
 * therefore gets cover changes as a load, modify and save round trip.
 */
package app.draft.db

import androidx.lifecycle.LiveData
import com.tencent.tav.router.core.IService
import com.tencent.videocut.data.DraftMetadata
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.CoverInfo

/**
 * 草稿服务接口
 */
interface DraftService : IService {
    /**
     * 查询草稿筛选结果
     */
    fun queryDraftsByType(type: DraftType, accountId: String): LiveData<List<DraftMetadata>>
    /**
     * 创建草稿历史
     */
    fun createHistory(content: DraftContent?): DraftHistory?

    /**
     * 保存草稿
     */
    suspend fun saveDraft(draftId: String, content: DraftContent): Boolean

    /**
     * 根据草稿ID加载草稿
     */
    suspend fun loadDraft(id: String): DraftContent?

    /**
     * Points the saved draft's cover at [coverPath]; a draft that was never saved is left alone.
     */
    suspend fun updateCover(draftId: String, coverPath: String) {
        val content = loadDraft(draftId) ?: return
        val media = content.mediaModel
        // Keeps every other CoverInfo field and swaps only the path; a draft with no cover info
        // starts from a default CoverInfo.
        val coverInfo = (media.coverInfo ?: CoverInfo()).copy(path = coverPath)
        // Writes the whole content back under the same ID, with only the media model's cover
        // replaced.
        saveDraft(draftId, content.copy(mediaModel = media.copy(coverInfo = coverInfo)))
    }

    /**
     * 重命名草稿
     */
    suspend fun renameDraft(draftId: String, title: String)

    fun getDrafts(type: DraftType): List<DraftContent>

    fun observeDrafts(type: DraftType): LiveData<List<DraftMetadata>>

    fun observeDraftsByTypes(type: List<DraftType>): LiveData<List<DraftMetadata>>

    /**
     * 获取草稿历史
     */
    fun getDraftHistory(): DraftHistory?

    /**
     * 删除草稿
     */
    suspend fun deleteDraft(id: String): Boolean

    /**
     * 监听加载状态
     */
    fun observeLoadingState(): LiveData<Boolean>

    /**
     * 序列化草稿
     */
    fun serializeDraft(): ByteArray?
}
