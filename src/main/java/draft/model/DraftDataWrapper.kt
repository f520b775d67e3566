package draft.model

import com.tencent.videocut.data.DraftMetadata

/**
 * @desc: 草稿信息包装类
 * @param metadata 项目文件相关信息
 *
 */
data class DraftDataWrapper(
    val metadata: DraftMetadata,
    val isEditing: Boolean = false, // 是否为编辑状态
    val isEmptyData: Boolean = false, // 是否为空item
    var isItemSelected: Boolean = false, // 是否被选择
)
