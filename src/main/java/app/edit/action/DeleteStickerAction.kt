/*
 * Names one sticker by its id for deletion; as a data class, two actions with the same id are
 * equal.
 */
package app.edit.action

import app.edit.action2.EditorAction
import app.edit.action2.ToastProvider

data class DeleteStickerAction(val stickerId: String) : EditorAction, ToastProvider
