package draft.model

import com.tencent.videocut.base.draft.data.EditDraftAction
import com.tencent.videocut.data.DraftMetadata

/**
 * @param [singleDraft] 单个草稿项目
 * @param [draftList] 所有草稿列表数据
 * @param [editAction] 当前编辑的行为
 *
 */
data class DraftItemState(
    val singleDraft: DraftMetadata?,
    val draftList: MutableList<DraftMetadata>,
    val editAction: EditDraftAction,
)
