/*
 * Carries a replacement resource model for the item with the given id and exposes both through the
 * ResourceSource properties, along with a cancel-reverse toast.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.ResourceModel

data class CancelReversePipAction(
    val id: String,
    val newModel: ResourceModel
) : ResourceSource, ToastProvider {
    override val resourceModel: ResourceModel get() {
        return newModel
    }

    override val resourceId: String get() {
        return id
    }

    override val toastText: String get() {
        // Uses the same string as CancelReverseVideoAction.
        return getAppString(StringResources.cancel_reverse_video)
    }
}
