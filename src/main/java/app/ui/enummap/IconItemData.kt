/*
 * Open item model with a label, an optional name and an optional IconResource, all overridable.
 */
package app.ui.enummap

open class IconItemData(
) {
    open var label: String = ""
    open var name: String? = null
    open var resource: IconResource? = null
}
