/*
 * A pip list action that overrides pips with the list it is given; its toast text is read from the
 * string resources on each access.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.PipModel

data class ReplacePipAction(override val pips: List<PipModel>) : PipListAction, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.text_pip_replace)
}
