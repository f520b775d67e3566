package app.edit.action3

import app.edit.action3.EditAction

/**
 * @param stickerId 贴纸ID。
 * @param trackIndex 新的轨道索引。
 */
data class UpdateStickerTrackIndexAction(val stickerId: String, val trackIndex: Int): EditAction
