package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.PipModel

/**
 * Toast text is a fixed resource string; pips is the list as given.
 */
data class DeletePipAction(
    override val pips: List<PipModel>
) : PipListAction, ToastProvider {
    override val toastText: String get() {
        return getAppString(StringResources.text_effect_delete)
    }

}
