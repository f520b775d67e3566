/*
 * Reverse action for a video that exposes the new resource model through ResourceSupplier and
 * shows the reverse toast.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.ResourceModel

/**
 * Unlike ReversePipAction, id is not surfaced through the interface; only newModel is exposed.
 */
data class ReverseVideoAction(
    val id: String,
    val newModel: ResourceModel
) : ResourceSupplier, ToastProvider {
    override val resourceModel: ResourceModel
        get() = newModel

    override val toastText: String
        get() = getAppString(StringResources.reverse_video_toast)
}
