/*
 * Joins TimelineAction and SpecialEffectAction, narrowing model to SpecialEffectModel.
 */
package app.edit.action3

import com.tencent.videocut.model.SpecialEffectModel

interface SpecialEffectHolder : TimelineAction, SpecialEffectAction {
    override val model: SpecialEffectModel
}
