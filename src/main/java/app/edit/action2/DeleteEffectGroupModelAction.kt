/*
 * Identifies one effect group model by id; toastText reads the delete string resource on each
 * access.
 */
package app.edit.action2

import app.clip.convert.getAppString
import app.edit.common.StringRes2

/**
 * 删除组合特效
 */
data class DeleteEffectGroupModelAction(val effectGroupModeId: String): StickerEditAction, ToastProvider {


    override val toastText: String
        get() = getAppString(StringRes2.delete)
}
