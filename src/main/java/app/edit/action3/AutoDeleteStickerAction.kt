/*
 * Editor action that carries only a sticker id and no other data.
 */
package app.edit.action3

import app.edit.action2.EditorAction

data class AutoDeleteStickerAction(val stickerId: String) : EditorAction
