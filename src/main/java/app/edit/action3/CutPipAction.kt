/*
 * Carries the updated picture-in-picture list after a cut. Unlike the crop action, the caller must
 * supply the toast resource id.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.PipModel

data class CutPipAction(
    override val pips: List<PipModel>,
    private val toastMsgId: Int
) : PipListAction, ToastProvider {

    /**
     * Looked up from toastMsgId on each read.
     */
    override val toastText: String
        get() = getAppString(toastMsgId)
}
