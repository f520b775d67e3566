package lib.shared.editor.ui.edit.listener

import app.render.transform.EditViewTransform

/**
 * Told by the edit view context what the user does to the items over the preview, by item uuid.
 */
interface EditViewListener {
    fun select(uuid: String)
    fun deselect(uuid: String)
    fun show(uuid: String)
    fun hide(uuid: String)
    fun setTransform(uuid: String)
    fun setCurrentTransform(uuid: String, editViewTransform: EditViewTransform)
    fun commitTransform(uuid: String, editViewTransform: EditViewTransform)
    fun clear()
    fun rename(uuid: String)
}
