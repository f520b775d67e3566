package app.core.editor.module.cover.state

import app.edit.core2.AppState
import com.tencent.videocut.model.CoverSourceType
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel

/**
 * 封面编辑器 store 的状态：编辑中的模型、封面来源、文字层与编辑模式
 */
data class CoverOperatorState(
    val mediaModel: MediaModel = MediaModel(),
    val coverState: CoverSourceState = CoverSourceState(),
    val textLayerState: TextLayerState = TextLayerState(),
    val editState: CoverEditMode = CoverEditMode()
) : AppState {

    /** 封面来源：视频帧或相册图片，以及相册图片的片段 */
    data class CoverSourceState(
        val coverType: CoverSourceType = CoverSourceType.FROM_VIDEO_FRAME,
        val clip: MediaClip? = null
    )

    /** 当前选中的文字贴纸，以及是否正在输入文字 */
    data class TextLayerState(
        val activeStickerId: String? = null,
        val textEditing: Boolean = false
    )

    /** 封面是否处于编辑模式（字幕贴纸成组移动） */
    data class CoverEditMode(
        val isInEditMode: Boolean = false
    )
}
