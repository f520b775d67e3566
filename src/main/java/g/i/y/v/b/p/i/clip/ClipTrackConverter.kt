/*
 * Lists the template abilities a media model's clip track needs: video and audio tags always, plus
 * a clip tag when cropping is present.
 */
package g.i.y.v.b.p.i.clip

import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addAbility
import app.edit.convert.Converter

class ClipTrackConverter : Converter<TemplateInputArgs, TemplateOutputResult> {
    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        val result = TemplateOutputResult()
            .addAbility("videov1")
            .addAbility("audiov1")
        // One clip with crop info is enough, and an empty clip list leaves only the two base tags.
        return if (arg.mediaModel.mediaClips.any { it.cropInfo != null }) {
            result.addAbility("clipv1")
        } else {
            result
        }
    }
}
