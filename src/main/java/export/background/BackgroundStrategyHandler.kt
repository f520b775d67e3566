/*
 * Produces the background part of the template output. It first routes the input through the
 * strategy tree, whose selector always returns a new PaintingPicExporter. It then adds the
 * background model's render size and size ratio to that result when each is present. Without a
 * background model, the routed result is returned unchanged.
 */
package export.background

import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addRenderSize
import app.template.export2.addSizeRatio
import app.download.stretch.toMediaSizeRatio
import app.edit.convert.Converter
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.module.contribute.main.exporter.painting.PaintingPicExporter

class BackgroundStrategyHandler :
    AbstractStrategyRouterHandler<TemplateInputArgs, TemplateOutputResult>(),
    Converter<TemplateInputArgs, TemplateOutputResult> {
    override fun createStrategyMapper(): StrategySelector<TemplateInputArgs, TemplateOutputResult> {
        return PaintingExporterFactory()
    }

    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        val result = route(arg)
        val backgroundModel = arg.mediaModel.backgroundModel
        return if (backgroundModel != null) {
            // Each run block returns either the updated result or, when its field is null, the
            // result it received. A missing render size therefore does not stop the ratio from
            // being added.
            result.run {
                backgroundModel.renderSize?.let {
                    addRenderSize(it)
                } ?: this
            }.run {
                backgroundModel.ratioType?.let {
                    addSizeRatio(it.toMediaSizeRatio())
                } ?: this
            }
        } else {
            result
        }
    }

    /**
     * The selector ignores its argument and creates a fresh exporter on every call.
     */
    private class PaintingExporterFactory :
        StrategySelector<TemplateInputArgs, TemplateOutputResult> {
        override fun select(arg: TemplateInputArgs): Converter<TemplateInputArgs, TemplateOutputResult> {
            return PaintingPicExporter()
        }
    }

}
