/*
 * Requires each special effect action to expose both its effect model and effectId.
 */
package app.edit.action3

import com.tencent.videocut.model.SpecialEffectModel

/**
 * 特效操作
 *
 */
interface SpecialEffectAction : EffectAction, ActionMarker {
    val model: SpecialEffectModel

    /**
     * This id is declared separately from model, so implementers must supply both.
     */
    val effectId: String
}
