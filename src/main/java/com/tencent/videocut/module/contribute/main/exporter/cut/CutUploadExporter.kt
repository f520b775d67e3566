/*
 * Adds upload tasks for locally sourced media to a template export result. convert first calls
 * route, which runs the converter picked by StrategyFactory (always a new ClipTrackConverter),
 * then appends tasks to that routed result. Each addUploadTask returns a result that replaces
 * output, so tasks from both loops accumulate on the same result.
 */
package com.tencent.videocut.module.contribute.main.exporter.cut

import app.edit.convert.Converter
import app.clip.convert.getCurRes
import app.clip.convert.getResId
import app.template.export2.TemplateInputArgs
import app.template.export2.TemplateOutputResult
import app.template.export2.addUploadTask
import g.i.y.v.b.p.i.clip.ClipTrackConverter
import app.upload.uploadFileInput
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaType

class CutUploadExporter :
    AbstractStrategyRouterHandler<TemplateInputArgs, TemplateOutputResult>(), Converter<TemplateInputArgs, TemplateOutputResult> {

    /**
     * 遍历模型，为无素材 id 的视频片段及非音乐、非音效的音频添加上传任务
     *
     * @param arg src param
     * @return result
     */
    override fun convert(arg: TemplateInputArgs): TemplateOutputResult {
        var output = route(arg)
        // Only clips whose materialId is an empty string qualify; a null resource or a null
        // materialId gives false, and the clip is skipped.
        arg.mediaModel.mediaClips.filter { it.resource?.materialId?.isEmpty() ?: false }.forEach { mediaClip ->
            val mediaUri = mediaClip.resource?.getCurRes()?.path
            uploadFileInput {
                filePath = mediaUri
                configureVideoInfo {
                    videoType = 0
                    encodePriority = 0
                    // The trim range is copied only when orgRes is present; otherwise the select
                    // fields are left unset.
                    mediaClip.resource?.orgRes?.let { orgRes ->
                        selectStart = orgRes.selectStart
                        selectDuration = orgRes.selectDuration
                    }
                }
            }?.let { input ->
                output = output.addUploadTask(mediaClip.resource?.type ?: MediaType.VIDEO, mediaClip.getResId(), input)
            }
        }

        // Every audio except the MUSIC and SOUND types is uploaded, keyed by its uuid.
        arg.mediaModel.audios.filter { it.type != AudioModel.Type.MUSIC && it.type != AudioModel.Type.SOUND }.forEach { audioModel ->
            uploadFileInput {
                filePath = audioModel.path
            }?.let { input ->
                output = output.addUploadTask(MediaType.AUDIO, audioModel.uuid, input)
            }
        }

        return output
    }

    override fun createStrategyMapper(): AbstractStrategyRouterHandler.StrategySelector<TemplateInputArgs, TemplateOutputResult> =
        StrategyFactory()

    class StrategyFactory : AbstractStrategyRouterHandler.StrategySelector<TemplateInputArgs, TemplateOutputResult> {

        /**
         * create module strategy
         */
        override fun select(arg: TemplateInputArgs): Converter<TemplateInputArgs, TemplateOutputResult> = ClipTrackConverter()
    }
}
