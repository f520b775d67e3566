/*
 * Supplies the routing strategy for the painting exporter. select ignores its argument and returns
 * a new BackgroundFeatureChecker on every call, so every route uses that one converter.
 */
package com.tencent.videocut.module.contribute.main.exporter.painting

import app.edit.convert.Converter
import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import export.background.BackgroundFeatureChecker
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler

class PaintingPicExporterStrategyFactory :
    AbstractStrategyRouterHandler.StrategySelector<TemplateInputArgs, TemplateOutputResult> {
    override fun select(arg: TemplateInputArgs): Converter<TemplateInputArgs, TemplateOutputResult> {
        return BackgroundFeatureChecker()
    }
}
