/*
 * Carries effect group models to add, and returns toastMsg as its toastText.
 */
package app.edit.action2

import com.tencent.videocut.model.EffectGroupModel

data class AddEffectGroupModelAction(
    val effectGroupModels: List<EffectGroupModel>,
    val toastMsg: String
) : StickerEditAction, ToastProvider {
    override val toastText: String
        get() = toastMsg
}
