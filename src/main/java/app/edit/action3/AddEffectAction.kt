/*
 * Wraps a special effect model as an effect holder, using the model's uuid as its effect id.
 */
package app.edit.action3

import com.tencent.videocut.model.SpecialEffectModel

data class AddEffectAction(val effectModel: SpecialEffectModel) : SpecialEffectHolder {

    override val model: SpecialEffectModel
        get() = effectModel

    override val effectId: String
        get() = effectModel.uuid
}
