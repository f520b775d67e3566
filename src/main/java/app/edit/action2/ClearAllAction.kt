/*
 * Stateless clear-all action; toastText resolves the clear_all string resource on every read.
 */
package app.edit.action2

import app.clip.convert.getAppString
import app.edit.common.StringRes2

class ClearAllAction : StickerEditAction, ToastProvider {
    override val toastText: String
        get() = getAppString(StringRes2.clear_all)
}
