package app.edit.action

import app.edit.action2.PreviewAction

/**
 * @Description 贴纸点击操作
 */
data class UnselectStickerClickAction(val uuid: String = "") : PreviewAction
