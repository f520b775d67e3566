package app.ui.enummap

/**
 * Mutable holder whose setters are open, so subclasses can intercept changes. name and resource
 * start as null.
 */
open class IconItemData(
) {
    private var label: String = ""
    private var name: String? = null
    private var resource: IconResource? = null

    open fun setLabel(label: String) {
        this.label = label
    }

    open fun getLabel() = label

    open fun getName(): String? = name

    open fun setName(name: String?) {
        this.name = name
    }

    open fun getResource() = resource

    open fun setResource(resource: IconResource?) {
        this.resource = resource
    }

}
