/*
 * Turns a media clip into a template material model and builds a placeholder clip.
 * toTemplateMaterialModel reads the clip's resource for the uuid, material id, scaled duration and
 * selection start, and takes the description and lock flag from an optional contribute info.
 * createEmptyMediaClip uses the builder DSL to make an image resource with zero duration and zero
 * size, plus a transform with scale 1, no rotation and anchor at the origin.
 */
package com.tencent.videocut.module.contribute.main.extension

import app.model.builder.buildMediaClip
import app.model.builder.buildPointF
import app.model.builder.buildResourceModel
import app.model.builder.buildTransform
import app.clip.convert.getCurRes
import app.contribute.model.TemplateMaterialModel
import com.tencent.videocut.model.ContributeVideoInfo
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.contribute.model.MaterialType
import java.util.UUID

fun MediaClip.toTemplateMaterialModel(
    mediaType: MaterialType = MaterialType.VIDEO,
    addTransition: Boolean = false,
    materialIndex: Long = -1L,
    contributeVideoInfo: ContributeVideoInfo? = null
): TemplateMaterialModel {
    val resource = this.resource
    return if (resource != null) {
        TemplateMaterialModel(
            type = mediaType,
            uuid = resource.uuid,
            materialId = resource.materialId,
            startTime = if (materialIndex != -1L) materialIndex else 0L,
            duration = resource.scaleDuration,
            startTimeInPath = resource.getCurRes().selectStart,
            desc = contributeVideoInfo?.desc ?: "",
            isLocked = contributeVideoInfo?.isLocked ?: false,
            hasTransition = addTransition
        )
    } else {
        // Without a resource, every argument is ignored and only an empty uuid is set.
        TemplateMaterialModel(MaterialType.VIDEO, uuid = "")
    }
}

/**
 * 创建一个空的片段
 */
fun MediaClip.Companion.createEmptyMediaClip(): MediaClip {
    return buildMediaClip {
        resource = buildResourceModel {
            // A fresh random uuid is generated on each call, so repeated empty clips get different
            // identifiers.
            uuid = UUID.randomUUID().toString()
            scaleDuration = 0L
            // The original range has an empty path, so no file backs this clip.
            orgRes = SelectRangeRes(path = "")
            type = MediaType.IMAGE
            size = SizeF(0f, 0f)
        }
        transform = buildTransform {
            scale = 1f
            rotate = 0f
            anchorPoint = buildPointF {
                x = 0.0f
                y = 0.0f
            }
            renderSize = renderSize
        }
    }
}
