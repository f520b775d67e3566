/*
 * Carries the new resource model for a cancel-reverse step and exposes it through
 * ResourceSupplier. It shows the same cancel-reverse toast text as CancelReversePipAction.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.ResourceModel

/**
 * Overrides only resourceModel; unlike CancelReversePipAction, id remains a plain property.
 */
data class CancelReverseVideoAction(
    val id: String,
    val newModel: ResourceModel
) : ResourceSupplier, ToastProvider {
    override val resourceModel: ResourceModel get() {
        return newModel
    }

    override val toastText: String get() {
        return getAppString(StringResources.cancel_reverse_video)
    }
}
