/*
 * Filter model action holding a delete model that also supplies toast text.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString

data class DeleteFilterWithRecordAction(override val model: DeleteFilterActionModel) : FilterModelAction, ToastProvider {
    /**
     * The getter looks up the string on every read; nothing is cached.
     */
    override val toastText: String get() {
        return getAppString(StringResources.filter_delete)
    }
}
