/*
 * Records which editing functions were applied, as eight flags all defaulting to false; being
 * immutable, it changes only via copy.
 */
package app.editor.state

data class AppliedFunctionState(
    val isVideoReplaced: Boolean = false, // 是否替换视频
    val isVideoCut: Boolean = false,  // 是否裁剪视频
    val isVideoVoice: Boolean = false, // 是否删除视频原声
    val isAudioRecord: Boolean = false, // 是否录制音效
    val isAudioVoiceChanged: Boolean = false, // 是否有美化音效
    val isAudioTts: Boolean = false, // 是否文字转语音
    val isAudioReplaced: Boolean = false, // 是否替换音效
    val isEditText: Boolean = false // 是否编辑了文字
)
