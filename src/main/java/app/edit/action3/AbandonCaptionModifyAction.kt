package app.edit.action3

/** 放弃字幕修改，传递音频id、时长和临时音频id列表 */
data class AbandonCaptionModifyAction(
    val audioId: String,
    val duration: Long,
    val tmpAudioIdList: List<String>,
) : AudioAction
