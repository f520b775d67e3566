/*
 * Turns per-frame key-frame data into an animation file. Each public method creates a one-track
 * ScreenTransformAnimationBuilder sized to the model's scaled duration and adds a screen transform
 * for each frame that has a transform at the same index. It then writes the result through
 * AnimationFileManager and returns that call's pair. updateMaskTransform and updateTransform only
 * choose the mask flag for updateKeyFrames. updateStickerAnimation repeats the steps, shifting
 * exit times and naming the file from uuid plus type.
 */
package com.tencent.videocut.render.keyframe

import app.animation.json.ScreenTransformAnimationBuilder
import app.animation.json.buildAnimationKey
import app.video.editor.render.convert.toDuration
import app.video.editor.render.convert.toTime
import app.video.editor.render.keyframe.FileNameUtil
import app.video.editor.render.keyframe.MaskKeyFrameData
import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.ScreenTransform
import com.tencent.videocut.render.sticker.animation.AnimationFileManager
import com.tencent.videocut.render.sticker.animation.AnimationPositionType
import kotlinx.coroutines.runBlocking

object KeyFrameHelper {
    const val TAG = "KeyFrame"

    /**
     * @param transforms ScreenTransform的模板转换成ACLP可播放的文件
     * @return ACLP的临时资源路径
     */
    fun updateMaskTransform(
        keyFrameData: MaskKeyFrameData,
        transforms: List<ScreenTransform>,
    ): Pair<String, String>? {
       // True makes rotation come from maskTransform and adds feather and radius for every added
       // frame.
       return updateKeyFrames(keyFrameData, transforms, true)
    }

    /**
     * @param transforms ScreenTransform的模板转换成ACLP可播放的文件
     * @return ACLP的临时资源路径
     */
    fun updateTransform(
        keyFrameData: MaskKeyFrameData,
        transforms: List<ScreenTransform>,
    ): Pair<String, String>? {
       // False makes rotation come from frame.transform and adds no mask values.
       return updateKeyFrames(keyFrameData, transforms, false)

    }

    /**
     * @param transforms 视频ScreenTransform的模板转换成ACLP可播放的文件
     * @return ACLP的临时资源路径
     */
    fun updateKeyFrames(
        keyFrameData: MaskKeyFrameData,
        transforms: List<ScreenTransform>,
        masKeyFrame: Boolean,
    ): Pair<String, String>? {
        val uuid = keyFrameData.uuid
        val model = keyFrameData.model
        val scale = keyFrameData.scale
        // The leading 0 is the same index passed to every add call below; the list holds just one
        // duration.
        val builder = ScreenTransformAnimationBuilder.create(0,
            listOf(model.toDuration(scale)), 1)

        // Frames and transforms pair by index: with 5 frames and 3 transforms only frames 0–2 are
        // added, and extra transforms are ignored.
        model.frames.forEachIndexed { index, frame ->
            transforms.getOrNull(index)?.let { transform ->
                val time = frame.toTime(scale)
                // Rotation is null when the selected transform is missing, and is passed on
                // unchanged.
                val rotate = if (masKeyFrame) frame.maskTransform?.rotate else
                    frame.transform?.rotate
                builder.addScreenTransform(0, time, transform, rotate)
                if (masKeyFrame) {
                    builder.addMask(0, time, frame.maskFeather, frame.maskRadius)
                }
            }
        }
        // runBlocking holds the calling thread until the file write finishes.
        val xyModel =
           runBlocking {
               val path = FileNameUtil.getFileName(uuid)
               val aclp = builder.toAclpAnimation()
               AnimationFileManager.createACLPFileWithPath(path, aclp)
           }

        Logger.i(TAG, "updateAnimationTransform version=0 path=${xyModel?.second}")

        // May be null, as the safe call in the log line allows.
        return xyModel
    }

    /**
     * @param transforms 贴纸内外部动画ScreenTransform的模板转换成ACLP可播放的文件
     * @return ACLP的临时资源路径
     */
    fun updateStickerAnimation(
        keyFrameData: MaskKeyFrameData,
        transforms: List<ScreenTransform>,
        type: AnimationPositionType
    ): Pair<String, String>? {
        val uuid = keyFrameData.uuid
        val model = keyFrameData.model
        val scale = keyFrameData.scale
        val exitOffset = keyFrameData.exitOffset
        val builder = ScreenTransformAnimationBuilder.create(0,
            listOf(model.toDuration(scale)), 1)

        model.frames.forEachIndexed { index, frame ->
            transforms.getOrNull(index)?.let { transform ->
                var time = frame.toTime(scale)
                // Exit times move earlier by exitOffset: a frame at 3000 with offset 2000 is added
                // at 1000.
                if (type == AnimationPositionType.EXIT) {
                    time -= exitOffset
                }
                // No mask values are added here, and rotation always comes from frame.transform.
                builder.addScreenTransform(0, time, transform, frame.transform?.rotate)
            }
        }
        val xyModel =
            runBlocking {
                // The file name is built from uuid and type, not uuid alone as in updateKeyFrames.
                val name = buildAnimationKey(uuid, type)
                val path = FileNameUtil.getFileName(name)
                val aclp = builder.toAclpAnimation()
                AnimationFileManager.createACLPFileWithPath(path, aclp)
            }

        Logger.i(TAG, "updateStickerAnimationTransform version=0 AnimationPositionType=$type path=${xyModel?.second}")

        return xyModel
    }
}
