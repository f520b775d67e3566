/*
 * Turns an edited Template into the form sent for contribution and writes templates to disk as
 * JSON. buildTemplate splits the upload tasks by kind and passes them to the resolve functions.
 * Each resolve function maps the template's items by matching a task's resId against the item's
 * identifier. It then copies in that task's result URL and vid, or drops the item. Afterwards
 * buildTemplate sets the type, platform and version fields. The small builder helpers wrap a Gson
 * builder and two protobuf message builders.
 */
package com.tencent.videocut.module.contribute.main

import app.contribute.model.TemplateMaterialModel
import app.selection.ItemSelectable
import com.google.gson.GsonBuilder
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.videocut.module.contribute.main.contributetask.UploadAudioTask
import com.tencent.videocut.module.contribute.main.contributetask.UploadImageTask
import com.tencent.videocut.module.contribute.main.contributetask.UploadVideoTask
import com.tencent.videocut.module.contribute.main.convert.logChunked
import com.tencent.videocut.template.AudioType
import com.tencent.videocut.template.BackgroundItem
import com.tencent.videocut.template.MediaItem
import com.tencent.videocut.template.MediaType
import com.tencent.videocut.template.Template
import com.tencent.videocut.utils.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets

/**
 * Returns the configured GsonBuilder without calling create, so settings can still be added before
 * saveTemplate builds the Gson instance.
 */
internal fun createGsonBuilder(input: GsonBuilder.() -> Unit): GsonBuilder {
    return GsonBuilder().also(input)
}

/**
 * Applies the lambda to a fresh builder and builds at once, so callers only set fields and never
 * touch the builder afterwards.
 */
internal inline fun buildSlotDetail(input: stSlotDetail.Builder.() -> Unit): stSlotDetail {
    return stSlotDetail.newBuilder().also(input).build()
}

internal inline fun buildTemplatePostReq(input: TemplatePostReq.Builder.() -> Unit): TemplatePostReq {
    return TemplatePostReq.newBuilder().also(input).build()
}

/**
 * The template's resource and effectInfo are rebuilt from the upload results; if either is null it
 * stays null and its resolvers are not called.
 */
internal fun buildTemplate(
    uploadTasks: List<ItemSelectable>,
    template: Template,
    templateMaterialModels: List<TemplateMaterialModel>,
    sdkVersion: String,
    appVersion: String,
): Template {
    val newTemplate = template.copy(
        resource = template.resource?.copy(
            mediaItems = resolveMediaItems(
                template = template,
                itemSelectable = uploadTasks.filter {
                    // Video and image tasks go into one list because the resolver picks the task
                    // type per item from its mediaType.
                    it is UploadVideoTask || it is UploadImageTask
                },
                templateMaterialModels = templateMaterialModels,
            ),
            audioItems = resolveAudioItems(
                template = template,
                uploadAudioTasks = uploadTasks.filterIsInstance<UploadAudioTask>(),
            ),
            pictureInPictureItems = resolvePictureInPictureItems(
                template = template,
                itemSelectable = uploadTasks.filter {
                    it is UploadVideoTask || it is UploadImageTask
                },
                templateMaterialModels = templateMaterialModels,
            ),
        ),
        effectInfo = template.effectInfo?.copy(
            backgroundItem = resolveBackgroundItem(
                template = template,
                uploadImageTasks = uploadTasks.filterIsInstance<UploadImageTask>(),
            )
        ),
    )
    // This checks the already resolved audio list, so a recording dropped by resolveAudioItems for
    // lacking an upload URL does not count. A null resource or audio list compares unequal to true
    // and yields 0.
    val type = if (newTemplate.resource?.audioItems?.any { it.mediaResource?.audioType == AudioType.AT_RECORD } == true) {
        3   //	作品是否使用"配音"(作者录制的音频)
    } else {
        0
    }
    // These fields are set on every result, overwriting whatever the source template held.
    val result = newTemplate.copy(
        type = type,
        platform = "p_android",
        appVersion = appVersion,
        sdkVersion = sdkVersion,
        version = 1
    )
    // The message lambda is passed to logChunked rather than a finished string.
    logChunked({ "result template = $result\n" }, "template_contribute")
    return result
}

internal fun resolveBackgroundItem(
    template: Template,
    uploadImageTasks: List<UploadImageTask>
): BackgroundItem? {
    // The background is only rewritten when the template already has one; a template without it
    // returns null here.
    val oldBackgroundItem = template.effectInfo?.backgroundItem
    return oldBackgroundItem?.let {
        // Only the image task with the fixed resId "pic_background_id" feeds the background. If
        // that task has no result yet, the URL becomes "".
        uploadImageTasks.find { uploadImageTask -> uploadImageTask.resId == "pic_background_id" }
            ?.let { uploadImageTask ->
                it.copy(onlineResourceURL = uploadImageTask.resultLiveData?.value?.resultUrl ?: "")
            }
    } ?: run {
        // Reached when there is no background or no matching task, and returns the original item
        // unchanged, which may be null.
        template.effectInfo?.backgroundItem
    }
}

internal fun resolvePictureInPictureItems(
    template: Template,
    itemSelectable: List<ItemSelectable>,
    templateMaterialModels: List<TemplateMaterialModel>
): List<MediaItem> {
    // Each picture-in-picture item gets its material id from the TemplateMaterialModel whose uuid
    // equals the item's identifier, if one exists.
    return template.resource?.pictureInPictureItems?.map { mediaItem ->
        var materialId = templateMaterialModels.find { templateMaterialModel ->
            templateMaterialModel.uuid == mediaItem.mediaResource?.identifier
        }?.materialId
        var vid = ""
        var path = ""
        // For null or other media types, and when no task matches, vid and path stay "".
        // onlineResourceURL is then cleared to "".
        when (mediaItem.mediaResource?.mediaType) {
            MediaType.VIDEO -> {
                itemSelectable.filterIsInstance<UploadVideoTask>()
                    .find { uploadVideoTask ->
                        uploadVideoTask.resId == mediaItem.mediaResource?.identifier
                    }?.let {
                        vid = it.resultLiveData?.value?.vid ?: ""
                        path = it.resultLiveData?.value?.resultUrl ?: ""
                    }
            }
            MediaType.IMAGE -> {
                itemSelectable.filterIsInstance<UploadImageTask>()
                    .find { uploadImageTask ->
                        uploadImageTask.resId == mediaItem.mediaResource?.identifier
                    }?.let {
                        vid = it.resultLiveData?.value?.vid ?: ""
                        path = it.resultLiveData?.value?.resultUrl ?: ""
                    }
            }
            else -> {
            }
        }
        // the material id wins; the uploaded vid is the fallback
        val identifier = if (materialId.isNullOrEmpty()) {
            vid
        } else {
            materialId
        }
        mediaItem.copy(
            mediaResource = mediaItem.mediaResource?.copy(
                isReplaceable = mediaItem.mediaResource?.isReplaceable ?: false,
                onlineResourceURL = path,
                identifier = identifier,
            )
        )
    } ?: emptyList()
}

internal fun resolveMediaItems(
    template: Template,
    itemSelectable: List<ItemSelectable>,
    templateMaterialModels: List<TemplateMaterialModel>,
): List<MediaItem> {
    // The same matching as for picture-in-picture items, applied to the main media track list.
    return template.resource?.mediaItems?.map { mediaItem ->
        var materialId = templateMaterialModels.find { templateMaterialModel ->
            templateMaterialModel.uuid == mediaItem.mediaResource?.identifier
        }?.materialId
        var vid = ""
        var path = ""
        when (mediaItem.mediaResource?.mediaType) {
            MediaType.VIDEO -> {
                itemSelectable.filterIsInstance<UploadVideoTask>()
                    .find { uploadVideoTask ->
                        uploadVideoTask.resId == mediaItem.mediaResource?.identifier
                    }?.let {
                        vid = it.resultLiveData?.value?.vid ?: ""
                        path = it.resultLiveData?.value?.resultUrl ?: ""
                    }
            }
            MediaType.IMAGE -> {
                itemSelectable.filterIsInstance<UploadImageTask>()
                    .find { uploadImageTask ->
                        uploadImageTask.resId == mediaItem.mediaResource?.identifier
                    }?.let {
                        vid = it.resultLiveData?.value?.vid ?: ""
                        path = it.resultLiveData?.value?.resultUrl ?: ""
                    }
            }
            else -> {
            }
        }
        // the material id wins; the uploaded vid is the fallback
        val identifier = if (materialId.isNullOrEmpty()) {
            vid
        } else {
            materialId
        }
        mediaItem.copy(
            mediaResource = mediaItem.mediaResource?.copy(
                isReplaceable = mediaItem.mediaResource?.isReplaceable ?: false,
                onlineResourceURL = path,
                identifier = identifier,
            )
        )
    } ?: emptyList()
}

internal fun resolveAudioItems(
    template: Template,
    uploadAudioTasks: List<UploadAudioTask>
): List<MediaItem> {
    // Items without a mediaResource are dropped instead of copied, so the result can be shorter
    // than the input.
    return template.resource?.audioItems?.mapNotNull { mediaItem ->
        val mediaResource = mediaItem.mediaResource
            ?: return@mapNotNull null
        when (mediaResource.audioType) {
            // Effect and music audio keep their existing resource; no upload task is looked up for
            // them.
            AudioType.AT_EFFECT,
            AudioType.AT_MUSIC -> {
                mediaItem.copy(
                    mediaResource = mediaResource.copy(
                        identifier = mediaResource.identifier
                    )
                )
            }
            // Synthesized, recorded and extracted audio must have an uploaded URL. For example, a
            // record item whose task has no result value gets "" and is removed.
            AudioType.AT_TTS,
            AudioType.AT_RECORD,
            AudioType.AT_EXTRACT -> {
                val path = uploadAudioTasks.find { uploadAudioTask ->
                    uploadAudioTask.resId == mediaResource.identifier
                }?.resultLiveData?.value?.resultUrl.orEmpty()
                if (path.isNotEmpty()) {
                    mediaItem.copy(
                        mediaResource = mediaResource.copy(
                            onlineResourceURL = path
                        )
                    )
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }
    } ?: emptyList()
}

internal fun saveTemplate(fileName: String, template: Template, builder: GsonBuilder): Boolean {
    // The file is prepared before the stream is opened on the same path.
    FileUtils.prepareFile(fileName)
    val gson = builder.create()
    try {
        // The JSON is written as UTF-8 bytes, and use closes the stream whether or not the write
        // succeeds.
        FileOutputStream(File(fileName)).use {
            it.write(gson.toJson(template).toByteArray(StandardCharsets.UTF_8))
        }
    } catch (e: FileNotFoundException) {
        Logger.error("template_contribute", "save template file failed:" + e.cause)
        return false
    }
    return true
}
