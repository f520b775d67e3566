/*
 * Describes adding a list of pip models under an id, with a toast text read from the string
 * resources on each access.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.PipModel

data class AddPipAction(
    val id: String,
    override val pips: List<PipModel>
) : PipListAction, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.text_pip_add)
}
