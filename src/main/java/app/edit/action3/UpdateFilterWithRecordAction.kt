/*
 * A toast provider with two markers that wraps an UpdateFilterActionModel; the caller supplies the
 * string resource id for the toast.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.guide.util.getAppString

data class UpdateFilterWithRecordAction(
    val model: UpdateFilterActionModel,
    val toastMsgId: Int
) : ToastProvider, FilterClearMarker, EditMarker {
    override val toastText: String
        get() = getAppString(toastMsgId)
}
