/*
 * Declares border operations addressed by uuid; select and clear default to no-ops, and the
 * listener variants take an optional EditViewTransform.
 */
package app.border

import app.render.transform.EditViewTransform

interface BorderOperator {
    fun select(uuid: String) {}
    fun selectWithListener(uuid: String, listener: EditViewTransform?)
    fun deselect(uuid: String)
    fun deselectWithListener(uuid: String, listener: EditViewTransform?)
    fun rename(uuid: String)
    fun remove(uuid: String)
    fun clear() {}
    fun hide(uuid: String)
    fun show(uuid: String)
}
