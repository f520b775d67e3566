package app.editor.state

import app.edit.core2.AppState

/**
 * 贴纸状态
 */
data class StickerState(
    val activeId: String? = null, // 用于标识是否选中了某个贴纸，如果选中了为id，否则为空
    val needChangeInput: Boolean = true, // 文字编辑框是否可以被修改
    val isEditing: Boolean = false, // 是否处于编辑状态（文字状态）
) : AppState
