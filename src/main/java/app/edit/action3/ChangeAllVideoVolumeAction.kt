/*
 * An action that carries one volume Float; its toast text comes from a fixed string resource,
 * which is resolved again on each read.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.edit.core2.Action
import app.guide.util.getAppString

data class ChangeAllVideoVolumeAction(
    val volume: Float,
) : Action, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.menu_default_text_volume)
}
