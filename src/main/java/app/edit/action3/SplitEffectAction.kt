/*
 * Asks to split the effect with id at currentTimeUs and also carries newId. It shows the
 * segmentation string as its toast.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString

data class SplitEffectAction(
    val id: String,
    val newId: String,
    val currentTimeUs: Long
) : TimelineAction, ToastProvider {

    override val toastText: String get() {
        return getAppString(StringResources.text_effect_segmentation)
    }
}
