/*
 * Adds keyframe ability tags by scanning the media model. "keyframev1" is added if any main clip,
 * picture-in-picture clip or sticker has keyframes. "keyframev2" is added if any main or
 * picture-in-picture clip has mask keyframes. Each tag is added at most once per call.
 */
package export.keyframe

import app.clip.convert.getResId
import app.clip.convert.hasKeyFrames
import app.clip.convert.hasMaskKeyFrames
import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addAbility
import app.edit.convert.Converter

class KeyframeFeatureChecker: Converter<TemplateInputArgs, TemplateOutputResult> {
    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        var result = TemplateOutputResult()
        // The elvis chain stops at the first source that yields a non-null ID, and only the
        // presence of that ID matters, not its value.
        val keyframe1ResId = arg.mediaModel.mediaClips.firstOrNull {
            it.hasKeyFrames()
        }?.getResId() ?: arg.mediaModel.pips.firstOrNull {
            it.mediaClip.hasKeyFrames()
        }?.mediaClip?.getResId() ?: arg.mediaModel.stickers.firstOrNull {
            it.hasKeyFrames()
        }?.uuid
        if (keyframe1ResId != null) {
            result = result.addAbility("keyframev1")
        }
        val keyframe2ResId = arg.mediaModel.mediaClips.firstOrNull {
            hasMaskKeyFrames(it)
        }?.getResId() ?: arg.mediaModel.pips.firstOrNull {
            hasMaskKeyFrames(it.mediaClip)
        }?.mediaClip?.getResId()
        if (keyframe2ResId != null) {
            result = result.addAbility("keyframev2")
        }
        return result
    }

}
