/*
 * Timeline action carrying the source id and the new id for its copy, with effect-copy toast text.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString

/**
 * 复制特效
 */
data class CopyEffectAction(val id: String, val newId: String) : TimelineAction, ToastProvider {
    override val toastText: String get() = getAppString(StringResources.text_effect_copy)
}
