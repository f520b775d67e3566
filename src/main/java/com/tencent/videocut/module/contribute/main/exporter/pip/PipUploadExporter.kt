/*
 * Builds the picture-in-picture upload part of a template export. convert takes the result of
 * routing through the PipFeatureResolver strategy, then walks every pip in the media model. It
 * adds one upload task for each pip whose upload input could be built. Each task uploads the pip's
 * current resource file, limited to the selected span of its original resource.
 */
package com.tencent.videocut.module.contribute.main.exporter.pip

import app.clip.convert.getCurRes
import app.clip.convert.getResId
import app.edit.convert.Converter
import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addUploadTask
import app.upload.uploadFileInput
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.model.MediaType

/**
 * 画中画上云任务
 */
class PipUploadExporter :
    AbstractStrategyRouterHandler<TemplateInputArgs, TemplateOutputResult>(),
    Converter<TemplateInputArgs, TemplateOutputResult> {
    override fun createStrategyMapper(): StrategySelector<TemplateInputArgs, TemplateOutputResult> {
        return PipUploadStrategyFactory()
    }

    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        var result = route(arg)
        arg.mediaModel.pips.forEach { pip ->
            val uploadInput = uploadFileInput {
                // Any missing link in the clip, resource or current-resource chain leaves filePath
                // null.
                filePath = pip.mediaClip?.resource?.getCurRes()?.path
                // 表示上传所选的素材区间内容
                configureVideoInfo {
                    videoType = 0
                    encodePriority = 0
                    // Only the selected span of the pip's original resource is uploaded.
                    selectStart = pip.mediaClip?.resource?.orgRes?.selectStart
                    selectDuration = pip.mediaClip?.resource?.orgRes?.selectDuration
                }
            }
            if (uploadInput != null) {
                // A pip without a media clip falls back to type VIDEO and an empty resource id.
                result = result.addUploadTask(
                    pip.mediaClip?.resource?.type ?: MediaType.VIDEO,
                    pip.mediaClip?.getResId() ?: "",
                    uploadInput
                )
            }
        }
        return result
    }
}
