/*
 * Converts template input into an output result that carries "transitionv1" only when the media
 * model lists at least one transition; with none, the default result comes back unchanged.
 */
package app.template.feature.transition

import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addAbility
import app.edit.convert.Converter

class TransitionFeatureResolver : Converter<TemplateInputArgs, TemplateOutputResult> {

    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        val result = TemplateOutputResult()
        val transitions = arg.mediaModel.transitions
        if (transitions.isNotEmpty()) {
            return result.addAbility("transitionv1")
        }
        return result
    }

}
