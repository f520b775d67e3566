/*
 * Visibility hooks with empty defaults; isActive reports false unless overridden.
 */
package app.picker.callback

interface PickerListener {
    fun onShow() {}
    fun isActive():Boolean {
        return false
    }

    fun onHide() {}
}
