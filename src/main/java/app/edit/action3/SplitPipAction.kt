/*
 * A pip list action that exposes the given PipModel list as pips; its toast text is looked up in
 * the string resources every time it is read.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.PipModel

data class SplitPipAction(override val pips: List<PipModel>) : ToastProvider, PipListAction {
    override val toastText: String
        get() = getAppString(StringResources.text_effect_segmentation)
}
