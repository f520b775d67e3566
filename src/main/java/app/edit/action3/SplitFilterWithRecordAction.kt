/*
 * Wraps a SplitFilterActionModel and exposes it unchanged as the DraftActionProvider source. It
 * uses the filter-split string as its toast.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString

data class SplitFilterWithRecordAction(val model: SplitFilterActionModel) : DraftActionProvider,
    ToastProvider {
    override val source: SplitFilterActionModel
        get() = model

    override val toastText: String get() {
        return getAppString(StringResources.filter_split)
    }

}
