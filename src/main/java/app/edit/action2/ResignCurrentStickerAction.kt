/*
 * Carries a sticker id, which the type allows to be null.
 */
package app.edit.action2

data class ResignCurrentStickerAction(val id: String?) : EditorAction
