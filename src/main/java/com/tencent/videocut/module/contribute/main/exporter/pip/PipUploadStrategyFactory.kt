/*
 * Supplies the routing strategy for pip uploads. select ignores its argument and returns a new
 * PipFeatureResolver on each call, so PipUploadExporter always routes through that resolver.
 */
package com.tencent.videocut.module.contribute.main.exporter.pip

import app.edit.convert.Converter
import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.feature.pip.PipFeatureResolver
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler

/**
 * 画中画
 */
class PipUploadStrategyFactory :
    AbstractStrategyRouterHandler.StrategySelector<TemplateInputArgs, TemplateOutputResult> {
    override fun select(arg: TemplateInputArgs): Converter<TemplateInputArgs, TemplateOutputResult> {
        return PipFeatureResolver()
    }
}
