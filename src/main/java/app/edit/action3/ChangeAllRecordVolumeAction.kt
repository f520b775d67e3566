/*
 * An action that carries a single volume Float; as a ToastProvider, it looks up its message in the
 * string resources on each access.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.edit.core2.Action
import app.guide.util.getAppString

data class ChangeAllRecordVolumeAction(
    val volume: Float,
) : Action, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.apply_all_record_volume)
}
