/*
 * Panel action whose toastText returns the msg it was built with.
 */
package app.edit.action2

data class StickerPanelCloseWithUndoableAction(val msg: String) : PanelAction, ToastProvider {
    override val toastText: String
        get() = msg
}
