/*
 * Carries the updated picture-in-picture list after a crop, with a toast text looked up from a
 * resource id that defaults to the crop tip.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.PipModel

data class CropPipAction(
    override val pips: List<PipModel>,
    private val toastMsgId: Int = StringResources.tip_crop
) : PipListAction, ToastProvider {

    /**
     * The string is looked up on each read, not stored.
     */
    override val toastText: String
        get() = getAppString(toastMsgId)
}
