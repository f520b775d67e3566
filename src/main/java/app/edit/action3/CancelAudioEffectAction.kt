package app.edit.action3

/**
 * 取消音效 操作命令
 * */
data class CancelAudioEffectAction(val uuid: String): AudioAction
