package template.contribute.state

import app.edit.core2.AppState

/**
 * 贡献界面视频预览状态
 * @param isPreviewVideo 是否预览模板视频
 * @param isPlaying 是否在播放
 * @param playerTotalTime 播放总时长
 * @param isShowPauseBtn 展示暂停按钮
 * @param isShowProgress 展示进度条
 * @param isShowProgressContainer 展示进度容器
 */
data class TemplateVideoPreviewState (
    val isPreviewVideo: Boolean = true,
    val isPlaying: Boolean = true,
    val playerTotalTime: Long = 0L,
    val isShowPauseBtn: Boolean = true,
    val isShowProgress: Boolean = true,
    val isShowProgressContainer: Boolean = true
) : AppState
