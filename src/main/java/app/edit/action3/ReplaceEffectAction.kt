/*
 * Exposes a replacement special-effect model and its target id through the SpecialEffectAction
 * properties model and effectId.
 */
package app.edit.action3

import com.tencent.videocut.model.SpecialEffectModel

data class ReplaceEffectAction(
    val id: String,
    val effectModel: SpecialEffectModel
) : SpecialEffectAction {
    override val model: SpecialEffectModel get() {
        return effectModel
    }

    /**
     * effectId is the id passed in.
     */
    override val effectId: String get() {
        return id
    }
}
