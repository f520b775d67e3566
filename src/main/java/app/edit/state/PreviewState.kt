package app.edit.state

import app.edit.core2.AppState
import com.tencent.tavcut.composition.model.component.TimeRange

/**
 * currentPlayerProgress is the only var, so writing it alters an existing instance and its
 * equals/hashCode results.
 */
data class PreviewState(
    val isPlaying: Boolean = false, //是否正在播放
    val isFullScreen: Boolean = false,
    val playerTotalTime: Long = 0, // 播放总时长
    var currentPlayerProgress: Long = 0, // 当前播放进度
    val playTimeRange: TimeRange? = null, // 可播放的时间
    val playEndStayOffset: Long = -1L,
    val requestRenderCounts: Int = 0,
    val watermarkText: String = "",
    val isFullScreenVisible: Boolean = true,
    val isLongClickEnabled: Boolean = true, // 长按对比滤镜是否可用
    val shouldShowKeyboard: Boolean = false // the text input asks for the soft keyboard
) : AppState
