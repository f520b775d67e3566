package app.edit.action3

/**
 * 音频操作：改动 mediaModel.audios 的 Action 的标记。
 */
interface AudioAction : Action
