/*
 * Builds the painting-picture part of a template export. convert first routes the input through
 * the strategy that PaintingPicExporterStrategyFactory picks. Then, only when the media model's
 * background fill mode is PAG_IMAGE, it appends an upload task for the background PAG file as an
 * image under the key pic_background_id.
 */
package com.tencent.videocut.module.contribute.main.exporter.painting

import app.edit.convert.Converter
import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addUploadTask
import app.upload.uploadFileInput
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.MediaType

class PaintingPicExporter :
    AbstractStrategyRouterHandler<TemplateInputArgs, TemplateOutputResult>(),
    Converter<TemplateInputArgs, TemplateOutputResult> {
    override fun createStrategyMapper(): StrategySelector<TemplateInputArgs, TemplateOutputResult> =
        PaintingPicExporterStrategyFactory()

    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        // The routed result is the base, and the background upload task is added on top of it.
        var result = route(arg)

        // 是否有pag背景，需要额外的pag图片资源生成过程
        val backgroundModel = arg.mediaModel.backgroundModel
        if (backgroundModel != null && backgroundModel.bgFillMode == BackgroundFillMode.PAG_IMAGE) {
            val pagImage = uploadFileInput {
                filePath = backgroundModel.bgPagPath
            }
            // When no upload input is built, the routed result is returned unchanged.
            if (pagImage != null) {
                result = result.addUploadTask(MediaType.IMAGE, "pic_background_id", pagImage)
            }
        }
        return result
    }
}
