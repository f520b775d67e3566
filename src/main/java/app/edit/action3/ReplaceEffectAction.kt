package app.edit.action3

import com.tencent.videocut.model.SpecialEffectModel

data class ReplaceEffectAction(
    val id: String,
    val effectModel: SpecialEffectModel
) : SpecialEffectAction {
    override fun getModel(): SpecialEffectModel {
        return effectModel
    }

    /**
     * The label returned is the effect id, not a display name.
     */
    override fun getLabel(): String {
        return id
    }
}
