/*
 * Inherits BaseEffectAction; toastText resolves the effect_group_add string resource on every
 * access.
 */
package app.edit.action2

import app.clip.convert.getAppString
import app.edit.common.StringRes2

class EffectGroupAddAction : BaseEffectAction(), ToastProvider {
    override val toastText: String
        get() = getAppString(StringRes2.effect_group_add)
}
