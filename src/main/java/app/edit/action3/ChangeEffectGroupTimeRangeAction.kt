/*
 * Wraps an update model for an effect group's time range and shows the effect group name as its
 * toast text.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.clip.convert.getAppString

data class ChangeEffectGroupTimeRangeAction(
    val updateEffectGroupActionModel: UpdateEffectGroupActionModel
) : ActionMarker, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.effect_group_name)
}
