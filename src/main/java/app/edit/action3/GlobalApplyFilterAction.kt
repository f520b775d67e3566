/*
 * Carries a nullable FilterModel and a toast text, tagged with two marker interfaces.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString
import com.tencent.videocut.model.FilterModel

data class GlobalApplyFilterAction(val model: FilterModel?) : FilterClearMarker, ActionMarker, ToastProvider {
    /**
     * Resolved from string resources each time the property is read.
     */
    override val toastText: String get() {
        return getAppString(StringResources.filter_edit)
    }
}
