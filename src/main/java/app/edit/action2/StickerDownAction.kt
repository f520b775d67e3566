/*
 * Identifies a sticker by id; both an EditorAction and a PreviewAction.
 */
package app.edit.action2

data class StickerDownAction(val stickerId: String) : EditorAction, PreviewAction
