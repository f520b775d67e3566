/*
 * Timeline action whose toast text is read from app string resources on every access.
 */
package app.edit.action3

import app.edit.R
import app.edit.action2.ToastProvider
import app.guide.util.getAppString

class TextEffectReplaceAction : TimelineAction, ToastProvider {

    override val toastText: String get() {
        return getAppString(R.string.text_effect_replace)
    }
}
