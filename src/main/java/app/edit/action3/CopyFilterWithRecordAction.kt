/*
 * Effect-model action over an AddFilterActionModel that also supplies the filter-copy toast text.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString

data class CopyFilterWithRecordAction(override val model: AddFilterActionModel) : EffectModelAction, ToastProvider {
    override val toastText: String get() = getAppString(StringResources.filter_copy)
}
