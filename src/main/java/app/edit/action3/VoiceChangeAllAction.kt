/*
 * Carries new resource models keyed by string, where a map value may be null. It shows the
 * change-voice menu label as its toast.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import app.clip.convert.getString4
import app.edit.core.StringResources
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.ResourceModel

data class VoiceChangeAllAction(
    val newModels: Map<String, ResourceModel?>
) : Action, ToastProvider {
    override val toastText: String get() {
        // When there is no app context, the toast text is an empty string rather than an interface
        // default.
        return Router.getAppContext()?.getString4(StringResources.menu_default_change_voice) ?: ""
    }
}
