/*
 * Reports sticker abilities for a template: "stickerv1" when the media model has any sticker, and
 * "stickerv2" when at least one of them also passes isValid.
 */
package app.template.feature.sticker

import app.clip.convert.isValid
import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addAbility
import app.edit.convert.Converter

class StickerFeatureResolver : Converter<TemplateInputArgs, TemplateOutputResult> {

    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        var result = TemplateOutputResult()
        val stickers = arg.mediaModel.stickers
        if (stickers.isNotEmpty()) {
            result = result.addAbility("stickerv1")
            // The v2 check sits inside the non-empty branch, so v2 never appears without v1.
            if (stickers.any { it.isValid() }) {
                result = result.addAbility("stickerv2")
            }
        }
        return result
    }

}
