/*
 * Lists the effect ability tags a media model needs by scanning its special effects once per
 * resource type and chaining each matching tag onto one result through let blocks.
 */
package g.i.y.v.b.p.i.effect

import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addAbility
import app.edit.convert.Converter
import com.tencent.videocut.model.EffectResType

class EffectTrackConverter : Converter<TemplateInputArgs, TemplateOutputResult> {
    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        val result = TemplateOutputResult()
        // Each type maps to its own tag, so a model holding both PAG and shader effects gets the
        // first and second tags, while no effects gives an empty result.
        return if (arg.mediaModel.specialEffects.any { it.type == EffectResType.EFFECT_PAG }) {
            result.addAbility("effectv1")
        } else {
            result
        }.let {
            if (arg.mediaModel.specialEffects.any { it.type == EffectResType.EFFECT_SHADER }) {
                it.addAbility("effectv2")
            } else {
                it
            }
        }.let {
            if (arg.mediaModel.specialEffects.any { it.type == EffectResType.EFFECT_PAG_AND_SHADER }) {
                it.addAbility("effectv3")
            } else {
                it
            }
        }
    }
}
