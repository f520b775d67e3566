/*
 * Turns a downloaded template, its download info, the user's slot selections and material details
 * into one MediaModel. It logs the three inputs and works out a display size from the template's
 * render aspect ratio. That size is shared by every converter that needs it. Videos are converted
 * first because that step yields both the clips and the transitions. The rest of the model comes
 * from the sticker, background, filter, effect, picture-in-picture and audio converters inside
 * buildMediaModel, and the result is logged before it is returned.
 */
package com.tencent.videocut.module.contribute.main.convert

import app.res4.SlotMediaDataWrapper
import app.model.builder.buildMediaModel
import app.core.common.render.formatAspectRatio
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.template.Template

internal object ConvertMediaModelLambda : (
    Template,
    TemplateDownloadInfo,
    List<SlotMediaDataWrapper>,
    Map<String, MaterialEntity>
) -> MediaModel {

    @Suppress("LongMethod")
    override fun invoke(
        template: Template,
        downloadInfo: TemplateDownloadInfo,
        usrSelect: List<SlotMediaDataWrapper>,
        materialDetails: Map<String, MaterialEntity>
    ): MediaModel {
        logChunked({ "source: template = $template\n" }, "contribute_convert")
        logChunked({ "source: download = $downloadInfo\n" }, "contribute_convert")
        logChunked({ "source: usrSelect = $usrSelect\n" }, "contribute_convert")
        // Video and picture-in-picture conversion both need the user selections, so all three
        // inputs travel together; the other converters get only template and download info.
        val source = Triple(template, downloadInfo, usrSelect)

        val renderSize = template.extraInfo?.renderSize
        val templateSizeF = SizeF(renderSize?.width ?: 0f, renderSize?.height ?: 0f)
        // 宽高至少取 1，避免除以 0
        val ratio = templateSizeF.width.coerceAtLeast(1f) / templateSizeF.height.coerceAtLeast(1f)
        val displaySizeF = formatAspectRatio(ratio)

        // The first value holds the media clips and the second the transitions between them.
        val modelPair = convertVideos(source, displaySizeF)

        val clips: List<MediaClip> = modelPair.first
        val transitions: List<TransitionModel> = modelPair.second

        val model = buildMediaModel {
            uuid = newUuid()
            name = downloadInfo.materialInfo.name
            mediaClips = clips
            stickers = convertStickers(
                root = template to downloadInfo,
                ratio = displaySizeF,
                materials = materialDetails,
            )
            backgroundModel = convertBackground(
                root = template to downloadInfo,
                ratio = displaySizeF,
            )
            filterModels = convertFilters(
                root = template to downloadInfo
            )
            specialEffects = convertEffects(
                root = template to downloadInfo,
                ratio = displaySizeF
            )
            // The local transitions value shadows the builder property inside this block, so this.
            // is needed to assign the property.
            this.transitions = transitions
            pips = convertPips(
                source = source,
                ratio = displaySizeF,
            )
            audios = convertAudios(
                root = template to downloadInfo,
            )
        }
        // The finished model is logged under the same tag as the inputs.
        logChunked({ "convert result = $model\n" }, "contribute_convert")
        return model
    }
}
