/*
 * Lists the filter ability tags a media model needs: colour-adjustment tags when any filter has
 * colour settings, and a LUT tag when any filter has a LUT.
 */
package g.i.y.v.b.p.i.filter

import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addAbility
import app.edit.convert.Converter

class FilterTrackConverter : Converter<TemplateInputArgs, TemplateOutputResult> {
    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        val result = TemplateOutputResult()
        return if (arg.mediaModel.filterModels.any { it.color != null }) {
            result.addAbility("adjustmentv1").let {
                // This check runs only inside the colour branch, so the second adjustment tag
                // never appears without the first.
                if (arg.mediaModel.filterModels.any { it.needsAdjustmentV2() }) {
                    it.addAbility("adjustmentv2")
                } else {
                    it
                }
            }
        } else {
            result
        }.let {
            if (arg.mediaModel.filterModels.any { it.lut != null }) {
                it.addAbility("LUTv1")
            } else {
                it
            }
        }
    }
}
