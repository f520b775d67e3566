/*
 * Carries whether the sticker panel is opened, as an EditorAction.
 */
package app.edit.action2

data class ChangeStickerPanelStatusAction(val opened: Boolean) : EditorAction
