/*
 * Carries the pip list produced by a copy together with the copy's id, and uses the effect-copy
 * string as its toast.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.PipModel

data class CopyPipAction(
    val newId: String,
    override val pips: List<PipModel>
) : PipListAction, ToastProvider {
    override val toastText: String get() {
        return getAppString(StringResources.text_effect_copy)
    }

}
