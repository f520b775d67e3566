/*
 * An action that carries a list of MediaClip models and provides a toast message.
 */
package app.edit.action3

import app.clip.convert.getString4
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.edit.core2.Action
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.MediaClip

data class CropMediaClipAction(val list: List<MediaClip>) : Action, ToastProvider {

    /**
     * The message is looked up through the Router's app context; if that context is null, the text
     * falls back to an empty string instead of failing.
     */
    override val toastText: String
        get() = Router.getAppContext()?.getString4(StringResources.tip_crop) ?: ""

}
