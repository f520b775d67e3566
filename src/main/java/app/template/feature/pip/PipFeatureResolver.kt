/*
 * Builds a template output result that carries the "pictureInPicturev1" ability only when the
 * media model has at least one entry in pips; otherwise the fresh default result is returned.
 */
package app.template.feature.pip

import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addAbility
import app.edit.convert.Converter

class PipFeatureResolver : Converter<TemplateInputArgs, TemplateOutputResult> {

    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        val result = TemplateOutputResult()
        if (arg.mediaModel.pips.isNotEmpty()) {
            return result.addAbility("pictureInPicturev1")
        }
        return result
    }


}
