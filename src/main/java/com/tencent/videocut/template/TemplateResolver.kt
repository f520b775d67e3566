/*
 * Starts template downloads in the background and merges a template's audio, AI and font models
 * and JSON into a media model. prepareTemplate runs a TemplateDownloadTask on a shared
 * Default-dispatcher scope and reports through PrepareListener. The buildMediaModel overloads
 * either create a media model from raw media data, muting every clip, or overwrite the template
 * fields of an existing one, clearing them when no template is given.
 */
package com.tencent.videocut.template

import androidx.lifecycle.LifecycleOwner
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.LightTemplateModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import app.res4.MediaData
import app.media.factory.MediaModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object TemplateResolver {
    
    /**
     * This scope is process-wide, so callers stop a download by cancelling the Job that
     * prepareTemplate returns.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private const val TAG = "TemplateResolver"
    const val ERROR_CODE_TEMPLATE_FAILED = -1103

    fun prepareTemplate(
        entity: MaterialEntity,
        owner: LifecycleOwner,
        listener: PrepareListener<LightTemplateModel>
    ): Job {
        // Returns at once; the task runs on a background thread of the Default dispatcher.
        return coroutineScope.launch {
            TemplateDownloadTask(entity, owner, listener).run()
        }
    }

    /**
     * Each clip's resource volume is set to 0, which leaves the template audios as the only sound;
     * clips with a null resource keep it null.
     */
    fun buildMediaModel(mediaData: List<MediaData>, template: LightTemplateModel): MediaModel {
        val mediaModel =  MediaModelFactory.createMediaModel(mediaData)
        return mediaModel.copy(
            audios = template.audioModels,
            lightTemplateJson = template.templateJson,
            aiModels = template.aiModels,
            fontModels = template.fontModels,
            mediaClips = mediaModel.mediaClips.map { model: MediaClip ->
                model.copy(
                    resource = model.resource?.copy(
                        volume = 0F
                    )
                )
            }
        )
    }

    fun buildMediaModel(mediaModel: MediaModel, templateModel: LightTemplateModel?): MediaModel {
        if (templateModel != null) {
            return mediaModel.copy(
                audios = templateModel.audioModels,
                lightTemplateJson = templateModel.templateJson,
                aiModels = templateModel.aiModels,
                fontModels = templateModel.fontModels,
            )
        } else {
            // An empty JSON string and empty lists replace the template fields, so no template
            // data remains after a null template.
            return mediaModel.copy(
                audios = listOf(),
                lightTemplateJson = "",
                aiModels = listOf(),
                fontModels = listOf(),
            )
        }
    }

    /**
     * Callback contract handed to TemplateDownloadTask, which decides the calls and the thread
     * they arrive on.
     */
    interface PrepareListener<T> {
        fun onFailed(code: Int, msg: String)

        fun onProgress(progress: Int)

        fun onSuccess(data: T)
    }
}
