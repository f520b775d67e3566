/*
 * Names a sticker by id together with a path string, as an EditorAction.
 */
package app.edit.action2

data class UpdateStickerBgAction(
    val stickerId: String,
    val path: String
) : EditorAction
