/*
 * Gathers compression configs from the exported video and from each clip to upload, then queues
 * one compression task over them. Uploads run one after another in this suspend function. Audio
 * and image uploads add nothing to the list, while export and video uploads add a config when they
 * return one.
 */
package com.tencent.videocut.module.contribute.main

import androidx.lifecycle.viewModelScope
import app.compress.CompressVideoTaskConfig
import app.template.export2.TemplateOutputResult
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.module.contribute.main.contributetask.CompressVideoTask

suspend fun ContributeViewModel.runExportContributeInfo(result: TemplateOutputResult) {
    val compressConfigList = mutableListOf<CompressVideoTaskConfig>()
    val exportVideoResults = uploadExportVideo(extraTag)

    if (exportVideoResults != null) {
        compressConfigList.add(exportVideoResults)
    }

    // Each entry is a triple of media type and two values passed to the matching upload, and other
    // media types are skipped.
    result.needUploadFile.forEach {
        when (it.first) {
            MediaType.AUDIO -> {
                uploadAudioClip(it.second, it.third)
            }

            MediaType.VIDEO -> {
                val videoClipConfig = uploadVideoClip(it.second, it.third)
                if (videoClipConfig != null) {
                    compressConfigList.add(videoClipConfig)
                }
            }

            MediaType.IMAGE -> {
                uploadImageClip(it.second, it.third)
            }
            else -> {

            }
        }
    }

    // Queued after the loop so the list holds every collected config; it is still queued with an
    // empty list when none were returned.
    addTaskOf(
        CompressVideoTask(
            compressConfigList,
            resultReporter,
            viewModelScope
        ) {
            // Any task the compression task hands to this callback is queued the same way.
            addTaskOf(it)
        }
    )
}
