/*
 * Rebuilds a playable sticker animation and keyframes from a template StickerItem.
 * toStickerAnimation looks up the material for each enter, exit and loop animation in the download
 * info. It turns each saved path into a clip through toAnimationClip and passes the assembled
 * animation to the loader. toKeyFrameModel converts the template keyframes into a KeyFrameModel
 * and also returns the transform of the earliest frame.
 */
package app.template.material

import app.clip.convert.StickerAnimationLoader
import app.config2.AppContextHolder
import app.edit.effect.StickerUtils
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.model.KeyFrame
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerAnimation
import com.tencent.videocut.model.StickerAnimationClip
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.Transform
import com.tencent.videocut.module.contribute.main.convert.getScale
import com.tencent.videocut.module.contribute.main.convert.newUuid
import com.tencent.videocut.module.contribute.main.exporter.keyframe.convertToStickerTransform
import com.tencent.videocut.render.sticker.animation.StickerAnimationParseHelper
import com.tencent.videocut.template.StickerItem
import com.tencent.videocut.template.StickerAnimation as TemplateStickerAnimation

fun StickerItem.hasAnimation(): Boolean {
    return enterAnimation != null || exitAnimation != null || loopAnimation != null
}

fun StickerItem.toStickerAnimation(
    stickerModel: StickerModel,
    renderSize: SizeF,
    templateDownloadInfo: TemplateDownloadInfo,
    totalDuration: Long
): StickerAnimation? {
    val materialList = templateDownloadInfo.basicMaterialList
    var lastStickerAnimation: StickerAnimation? = null
    // Without any animation the loader is never called and null is returned.
    if (hasAnimation()) {
        // Starts with only the directories; each clip is added through copy, so a clip whose
        // material is absent, has no save path or fails to parse is left out.
        var stickerAnimation = StickerAnimation(stickerAnimationDir = StickerAnimationParseHelper.instance.getAnimationDir(AppContextHolder.appContext),
            animationDir = StickerAnimationParseHelper.instance.getAnimationFileDir(AppContextHolder.appContext))
        enterAnimation?.apply {
            val enterClip = materialList[materialID]?.downloadInfo?.savePath?.let {
                toAnimationClip(it, 0, 0)
            }
            enterClip?.let { enterClip ->
                stickerAnimation = stickerAnimation.copy(enterClip = enterClip)
            }
        }
        exitAnimation?.apply {
            val exitClip = materialList[materialID]?.downloadInfo?.savePath?.let {
                // The exit clip is placed so that it ends at totalDuration: for example, a
                // totalDuration of 5000 and a duration of 800 give a start of 4200.
                toAnimationClip(it, totalDuration - duration, 0)
            }
            exitClip?.let { exitClip ->
                stickerAnimation = stickerAnimation.copy(exitClip = exitClip)
            }
        }
        loopAnimation?.apply {
            val loopClip = materialList[materialID]?.downloadInfo?.savePath?.let {
                // The loop clip passes repeat -1, while the enter and exit clips pass 0.
                toAnimationClip(it, 0, -1)
            }
            loopClip?.let { loopClip ->
                stickerAnimation = stickerAnimation.copy(loopClip = loopClip)
            }
        }
        // The loader gets the sticker model with its animation replaced by the assembled one,
        // under the same cache key used to parse the clips.
        lastStickerAnimation = StickerAnimationLoader.loadStickerAnimation(
            stickerAnimation, "contribute_json_cache_key", stickerModel.copy(animation = stickerAnimation), AppContextHolder.appContext, renderSize)
    }
    return lastStickerAnimation
}

fun TemplateStickerAnimation.toAnimationClip(rootPath: String, startTime: Long, repeat: Int): StickerAnimationClip? {
    // Returns null when parsing rootPath yields nothing; a missing pag path becomes an empty
    // string.
    return StickerAnimationParseHelper.instance.loadAnimation("contribute_json_cache_key", rootPath)?.let { animation ->
        StickerAnimationClip(
            materialId = materialID, animationType = animation.animationType, rootPath = rootPath,
            animationPath = animation.pagPath ?: "", duration = duration, startTime = startTime,
            repeat = repeat, isFitTrueSize = animation.isFitTrueSize
        )
    }
}

/**
 * 将模板贴纸的关键帧转换为 KeyFrameModel，并返回时间最早的关键帧的 Transform
 * */
fun StickerItem.toKeyFrameModel(integer: Int?, renderSize: SizeF): Pair<KeyFrameModel?, Transform?> {
    // A null integer skips conversion and yields a pair of nulls.
    if (integer == null) return null to null
    val keyFrameModel = if (keyframe.isEmpty()) null else KeyFrameModel(keyframe.map {
        // Keyframes without a position default to scale 1 on both axes before the sticker scale is
        // computed.
        val templateScales = it.position?.getScale() ?: (1F to 1F)
        val calcStickerScale = StickerUtils.calcStickerScale(integer, renderSize, templateScales.first, templateScales.second)
        // The transform stays null when the position is null; otherwise its scale is replaced by
        // the computed values.
        KeyFrame(id = newUuid(), time = it.time, transform = it.position?.convertToStickerTransform()
            ?.copy(scaleX = calcStickerScale.first, scaleY = calcStickerScale.second))
    })
    val keyFrameTransform = keyFrameModel?.run {
        // An empty keyframe list gives a null model and therefore a null transform.
        frames?.minByOrNull { it.time }?.transform
    }
    return keyFrameModel to keyFrameTransform
}
