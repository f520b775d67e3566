/*
 * Pairs new effect group models with the ids of models to remove.
 */
package app.edit.action2

import com.tencent.videocut.model.EffectGroupModel

data class ReplaceEffectGroupModelAction(
    val newEffectGroupModels: List<EffectGroupModel>,
    val deleteModelIds: List<String>
) : StickerEditAction
