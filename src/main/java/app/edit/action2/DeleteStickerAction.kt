/*
 * Identifies the sticker to delete by its id, as an EditorAction.
 */
package app.edit.action2

data class DeleteStickerAction(val stickerId: String): EditorAction
