package app.editor.state

import app.edit.core2.AppState
import app.edit.slot.SlotMediaData

/**
 * 预览区点击片段的状态：点中的片段、是否待处理、是否再次点中同一片段（再次点中时弹出操作面板）
 */
data class PreviewClipsState(
    val slotMediaData: SlotMediaData? = null,
    val selectPosition: Int? = null,
    val isClicked: Boolean = false,
    val isSelectedAgain: Boolean = false,
    val isShowOperation: Boolean = false,
    val isScrolling: Boolean = false,
) : AppState
