/*
 * Declares the action for adding a text effect, which supplies a localized toast text.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString

/**
 * 新增文字特效
 */
class AddTextEffectAction : EffectAction, ToastProvider {
    /**
     * The getter runs on each read, so the string is resolved fresh from resources.
     */
    override val toastText: String
        get() = getAppString(StringResources.text_effect_add)
}
