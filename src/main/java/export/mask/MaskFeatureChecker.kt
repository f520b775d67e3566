/*
 * Adds the "maskv1" ability when at least one main clip or picture-in-picture clip has a mask
 * model. The lists are merged only to test emptiness, so the tag is added once, however many masks
 * exist.
 */
package export.mask

import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addAbility
import app.edit.convert.Converter

class MaskFeatureChecker : Converter<TemplateInputArgs, TemplateOutputResult> {
    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        var result = TemplateOutputResult()
        val mediaModel = arg.mediaModel

        val maskClips = mediaModel.mediaClips.mapNotNull { it.maskModel }.toMutableList()
        maskClips.addAll(mediaModel.pips.mapNotNull { it.mediaClip?.maskModel })
        if (maskClips.isNotEmpty()) {
            result = result.addAbility("maskv1")
        }

        return result
    }
}
