/*
 * Points to one key frame by keyFrameId within the item uuid, with an Int type tag. It is a
 * preview action and uses the effect-delete text as its toast.
 */
package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString

data class RemoveKeyFrameAction(
    val type: Int,
    val uuid: String,
    val keyFrameId: String,
) : BaseEditAction, ToastProvider, PreviewAction {

    override val toastText: String get() {
        return getAppString(StringResources.text_effect_delete)
    }
}
