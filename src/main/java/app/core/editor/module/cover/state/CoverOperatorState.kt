/*
 * Read-only state of the cover editor store, built from nested data classes whose defaults give an
 * empty editor: a video-frame source at time 0, no active sticker, no editing layer (-1), no panel
 * and an empty track. Every property is a val, so a change means a new instance, for example
 * through copy. Data-class equality then lets a listener tell which part differs.
 */
package app.core.editor.module.cover.state

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.edit.core2.AppState
import app.timeline.model.ClipModel
import com.tencent.videocut.model.CoverSourceType
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import shared.core.app.edit.base.state.StickerIdProvider

/**
 * 封面编辑器 store 的状态：编辑中的模型、封面来源、文字层与编辑模式
 */
data class CoverOperatorState(
    val mediaModel: MediaModel = MediaModel(),
    val coverState: CoverSourceState = CoverSourceState(),
    val textLayerState: TextLayerState = TextLayerState(),
    val editState: CoverEditMode = CoverEditMode(),
    val panelState: PanelState = PanelState(),
    val timeline: TimelineState = TimelineState(),
    val watermarkText: String = ""
) : AppState {

    /** 封面来源：视频帧或相册图片，以及相册图片的片段 */
    data class CoverSourceState(
        val coverType: CoverSourceType = CoverSourceType.FROM_VIDEO_FRAME,
        val clip: MediaClip? = null,
        /** 播放器应停在的封面帧时间 */
        val seekTime: Long = 0L,
        /** 帧位置之外的修改（贴纸、类型、相册图片）尚可复位 */
        val pauseStateUpdate: Boolean = false
    )

    /** 当前选中的文字贴纸，以及是否正在输入文字；编辑中的文字层（-1 为无）。封面只有文字贴纸，没有字幕。 */
    data class TextLayerState(
        val activeStickerId: String? = null,
        val textEditing: Boolean = false,
        val editingLayerIndex: Int = -1,
        /** 输入面板收起后回到模板文字列表 */
        val textListRequested: Boolean = false,
        /** 最后点击（下载完成）的素材，列表中高亮 */
        override val lastClickMaterialId: String = "",
        /** 正在编辑的贴纸类型：随选中的贴纸或打开的文字面板而定，取消选中时保留 */
        override val type: StickerModel.Type = StickerModel.Type.DEFAULT
    ) : StickerIdProvider {
        /**
         * StickerIdProvider's active id is the selected text sticker, so it is null whenever none
         * is selected.
         */
        override val activeId: String? get() = activeStickerId
        /**
         * Fixed to false, because the cover has no captions for a change to apply to.
         */
        override val isApplyToAllCaption: Boolean get() = false
    }

    /** 帧选择轨道：渲染后的视频片段（首尾相接）与合成总时长 */
    data class TimelineState(val videoTrack: VideoTrackState = VideoTrackState(), val duration: Long = 0L)

    /**
     * Defaults to an empty list rather than null, so readers can iterate without a check.
     */
    data class VideoTrackState(val clips: List<ClipModel> = emptyList())

    /** 底部面板：显示的面板类与其参数 */
    data class PanelState(val bottomPanel: BottomPanel = BottomPanel())

    /**
     * The defaults give no panel: no fragment class, no arguments, and not shown. isShow is kept
     * apart from fragmentClass, so a panel can be named and still be hidden.
     */
    data class BottomPanel(
        val fragmentClass: Class<out Fragment>? = null,
        val bundle: Bundle? = null,
        val isShow: Boolean = false
    )

    /** 封面是否处于编辑模式（字幕贴纸成组移动） */
    data class CoverEditMode(
        val isInEditMode: Boolean = false
    )
}
