/*
 * Builds a template output result that always carries "scriptTemplatev1" and adds
 * "scriptTemplatev2" when at least one sticker has a non-zero scale on some axis.
 */
package app.template.feature.scripttemplate

import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addAbility
import app.edit.convert.Converter

class ScriptTemplateFeatureResolver : Converter<TemplateInputArgs, TemplateOutputResult> {

    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        var result = TemplateOutputResult()
        result = result.addAbility("scriptTemplatev1")
        for (sticker in arg.mediaModel.stickers) {
            // A sticker counts unless scaleX and scaleY are both exactly 0f, so scaleX 0 with
            // scaleY 1 still adds v2; the break ensures v2 is added once.
            if (!(sticker.scaleX == 0f && sticker.scaleY == 0f)) {
                result = result.addAbility("scriptTemplatev2")
                break
            }
        }
        return result
    }


}
