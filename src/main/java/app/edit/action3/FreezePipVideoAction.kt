/*
 * Freeze-frame action for one pip id that also carries a pip model list for PipListAction and
 * shows a freeze-frame toast.
 */
package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.PipModel

data class FreezePipVideoAction(
    val id: String,
    override val pips : List<PipModel>,
) : PipListAction, PreviewAction, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.menu_default_text_freeze_frame)
}
