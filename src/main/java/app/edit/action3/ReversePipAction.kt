/*
 * Reverse action for a pip item that exposes its id and replacement resource model through
 * ResourceSource and shows the reverse toast.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.ResourceModel

data class ReversePipAction(
    val id: String,
    val newModel: ResourceModel,
) : ResourceSource, ToastProvider {
    /**
     * Both overrides only forward the constructor fields, so resourceId always equals id.
     */
    override val resourceModel: ResourceModel
        get() = newModel

    override val resourceId: String
        get() = id

    override val toastText: String
        get() = getAppString(StringResources.reverse_video_toast)
}
