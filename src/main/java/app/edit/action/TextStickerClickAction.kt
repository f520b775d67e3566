package app.edit.action

import app.edit.action2.PreviewAction

/**
 * @Description 字幕贴纸点击
 */
data class TextStickerClickAction(val uuid: String, val needInput: Boolean?) : PreviewAction
