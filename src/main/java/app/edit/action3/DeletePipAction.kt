package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.PipModel

/**
 * Toast text is a fixed resource string; getPips returns the list as given.
 */
data class DeletePipAction(
    private val pips: List<PipModel>
) : PipListAction, ToastProvider {
    override fun getPips(): List<PipModel> {
        return pips
    }

    override fun getToastText(): String {
        return getAppString(StringResources.text_effect_delete)
    }

}
