/*
 * Named action titled by its id that also supplies a toast text through ToastProvider.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString

data class DeleteEffectWithRecordAction(private val id: String) : NamedAction, ToastProvider {
    /**
     * Looked up through getAppString on every read, not stored at construction.
     */
    override val toastText: String get() {
        return getAppString(StringResources.text_effect_delete)
    }

    override fun getTitle(): String {
        return id
    }
}
