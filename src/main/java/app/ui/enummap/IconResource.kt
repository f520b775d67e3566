/*
 * Pairs a resource object with the type tag that decides how it loads.
 */
package app.ui.enummap

import com.tencent.libui.iconlist.ResourceTypeEnum

open class IconResource(
    private var type: ResourceTypeEnum,
    private var resource: Any
) {
    fun getResource() = resource

    fun getType() = type

}
