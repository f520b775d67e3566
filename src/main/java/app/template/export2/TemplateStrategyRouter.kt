/*
 * Builds one combined template export result for a media model by running it through every
 * registered feature strategy in turn and merging the outputs. routeMedia makes a
 * TemplateInputArgs for each strategy type, passes it to the base handler's route, and folds the
 * results with mergeResults. The selector from createStrategyMapper maps a type to its converter,
 * using FallbackStrategy, which contributes nothing, for any type missing from the map. The
 * insertion order of the strategies map sets the order of abilities and upload files in the
 * output, and it decides which strategy's extra info wins.
 */
package app.template.export2

import app.edit.convert.Converter
import g.i.y.v.b.p.i.effect.EffectTrackConverter
import g.i.y.v.b.p.i.filter.FilterTrackConverter
import app.template.feature.scripttemplate.ScriptTemplateFeatureResolver
import app.template.feature.sticker.StickerFeatureResolver
import app.template.feature.transition.TransitionFeatureResolver
import app.upload.UploadFileInput
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.module.contribute.main.exporter.TemplateStrategyType
import com.tencent.videocut.module.contribute.main.exporter.cut.CutUploadExporter
import com.tencent.videocut.module.contribute.main.exporter.pip.PipUploadExporter
import com.tencent.videocut.template.ExtraInfo
import com.tencent.videocut.template.MediaSizeRatio
import export.background.BackgroundStrategyHandler
import export.keyframe.KeyframeFeatureChecker
import export.mask.MaskFeatureChecker
import export.material.MaterialFeatureChecker

class TemplateStrategyRouter :
    AbstractStrategyRouterHandler<TemplateInputArgs, TemplateOutputResult>() {

    /**
     * linkedMapOf keeps this insertion order, which routeMedia iterates; moving an entry changes
     * the order of the output lists and which later result overrides shared extra-info fields.
     */
    private val strategies: Map<TemplateStrategyType, Converter<TemplateInputArgs, TemplateOutputResult>> =
        linkedMapOf(
            TemplateStrategyType.STICKER to StickerFeatureResolver(),
            TemplateStrategyType.TRANSITION to TransitionFeatureResolver(),
            TemplateStrategyType.FILTER to FilterTrackConverter(),
            TemplateStrategyType.EFFECT to EffectTrackConverter(),
            TemplateStrategyType.CUT to CutUploadExporter(),
            TemplateStrategyType.PAINTING to BackgroundStrategyHandler(),
            TemplateStrategyType.PICTURE_IN_PICTURE to PipUploadExporter(),
            TemplateStrategyType.SCRIPT_TEMPLATE to ScriptTemplateFeatureResolver(),
            TemplateStrategyType.MATERIAL_LIBRARY to MaterialFeatureChecker(),
            TemplateStrategyType.KEYFRAME to KeyframeFeatureChecker(),
            TemplateStrategyType.MASK to MaskFeatureChecker()
        )

    private val fallbackStrategy = FallbackStrategy()

    fun routeMedia(mediaModel: MediaModel): TemplateOutputResult {
        val results = mutableListOf<TemplateOutputResult>()

        for (type in strategies.keys) {
            results.add(route(TemplateInputArgs(type, mediaModel)))
        }

        return mergeResults(results)
    }

    override fun createStrategyMapper(): AbstractStrategyRouterHandler.StrategySelector<TemplateInputArgs, TemplateOutputResult> {
        return object : AbstractStrategyRouterHandler.StrategySelector<TemplateInputArgs, TemplateOutputResult> {
            override fun select(arg: TemplateInputArgs): Converter<TemplateInputArgs, TemplateOutputResult> {
                // Any type without an entry falls back to the empty strategy; routeMedia only
                // passes types taken from this map.
                return strategies[arg.templateStrategyType] ?: fallbackStrategy
            }
        }
    }

    /**
     * Abilities and upload files are concatenated in input order, and duplicates are kept.
     */
    private fun mergeResults(list: List<TemplateOutputResult>): TemplateOutputResult {
        val abilityList = mutableListOf<String>()
        val uploadFileList = mutableListOf<Triple<MediaType, String, UploadFileInput>>()
        var extraInfo = ExtraInfo()

        for (result in list) {
            abilityList.addAll(result.needAbilities)
            uploadFileList.addAll(result.needUploadFile)
            // A result whose extra info equals the default ExtraInfo() is skipped entirely.
            result.extraInfo.takeIf { it != ExtraInfo() }?.run {
                // The last writer wins for each single-value field. For example, if FILTER sets
                // renderSize A and CUT later sets B, the merged renderSize is B. An empty
                // cutVersion, null sizes, SR_DEFAULT ratio or null recordTimeRange leaves the
                // earlier value in place.
                if (cutVersion.isNotEmpty()) {
                    extraInfo = extraInfo.copy(cutVersion = cutVersion)
                }
                if (usedFeature.isNotEmpty()) {
                    // usedFeature is accumulated rather than replaced: [a] followed by [b] merges
                    // to [a, b].
                    extraInfo = extraInfo.copy(usedFeature = extraInfo.usedFeature.toMutableList().apply {addAll(usedFeature) })
                }
                renderSize?.let {
                    extraInfo = extraInfo.copy(renderSize = it)
                }
                natureSize?.let {
                    extraInfo = extraInfo.copy(natureSize = it)
                }
                // Because SR_DEFAULT counts as unset, a later strategy cannot reset an earlier
                // ratio back to the default.
                if (sizeRatio != MediaSizeRatio.SR_DEFAULT) {
                    extraInfo = extraInfo.copy(sizeRatio = sizeRatio)
                }
                recordTimeRange?.let {
                    extraInfo = extraInfo.copy(recordTimeRange = it)
                }
            }
        }

        return TemplateOutputResult(abilityList, uploadFileList, extraInfo)
    }

    class FallbackStrategy : Converter<TemplateInputArgs, TemplateOutputResult> {
        override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
            // Returns the same empty value as TemplateOutputResult's defaults, so mergeResults
            // adds nothing for it.
            return TemplateOutputResult(emptyList(), emptyList(), ExtraInfo())
        }
    }
}
