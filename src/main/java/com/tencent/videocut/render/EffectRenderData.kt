/*
 * Pairs a special-effect model with a PAG or shader type, and turns it into render data keyed by
 * that pair.
 */
package com.tencent.videocut.render

import app.render.SpecialEffectRenderData
import com.tencent.videocut.model.EffectResType
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.render.extension.toRenderData

data class EffectRenderData(
        val type: Type,
        val model: SpecialEffectModel
) {
    enum class Type {
        PAG,
        SHADER
    }

    /**
     * The type prefix keeps one model's PAG and shader entries apart; for example, PAG with uuid u
     * gives "PAGu".
     */
    fun getKey(): String = "${type}${model.uuid}"

    fun toRenderData(jsManager: CustomFilterJsManager): SpecialEffectRenderData {
        return when (type) {
            Type.PAG -> model.toRenderData(EffectResType.EFFECT_PAG, jsManager).copy(
                uuid = getKey()
            )

            Type.SHADER -> model.toRenderData(EffectResType.EFFECT_SHADER, jsManager).copy(
                uuid = getKey()
            )
        }
    }
}
