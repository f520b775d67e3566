/*
 * Extension functions on StickerModel that read, rebuild, clear and pre-size the enter, exit and
 * loop animation clips of a sticker. updateAnimation reads the current clip's material id,
 * category id and resource path and passes them to applyAnimation. applyAnimation loads the
 * description through StickerAnimationParseHelper under cacheKey, builds a clip with
 * buildAnimationClip, and finishes with StickerModelChecks.fitRenderSize. No function mutates the
 * model: each returns a copy or the same instance. Enter/exit clips and the loop clip exclude each
 * other, so setting one side clears the other.
 */
package app.draft.media.material

import android.content.Context
import app.animation.json.StickerAnimationDescription
import app.clip.convert.StickerModelChecks
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerAnimation
import com.tencent.videocut.model.StickerAnimationClip
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.render.sticker.animation.AnimationPositionType
import com.tencent.videocut.render.sticker.animation.StickerAnimationParseHelper
import kotlin.math.min

/**
 * This getter and the two below return an empty string when the sticker has no animation or no
 * clip at that position.
 */
fun StickerModel.getAnimationResPath(positionType: AnimationPositionType): String = getStickerAnimationClip(positionType)?.rootPath.orEmpty()

fun StickerModel.getAnimationMaterialId(positionType: AnimationPositionType): String =
    getStickerAnimationClip(positionType)?.materialId.orEmpty()

fun StickerModel.getAnimationCategoryId(positionType: AnimationPositionType): String =
    getStickerAnimationClip(positionType)?.categoryId.orEmpty()


/**
 * 更新动画并返回更新后的model
 *
 * @param positionType 动效位置
 * @param duration 动效持续时间
 * */
fun StickerModel.updateAnimation(
    context: Context,
    duration: Long,
    positionType: AnimationPositionType,
    renderSize: SizeF,
    cacheKey: String
): StickerModel {

    // Material, category and path come from the clip already at this position, so only the
    // duration changes.
    return applyAnimation(
        context,
        getAnimationMaterialId(positionType),
        getAnimationCategoryId(positionType),
        getAnimationResPath(positionType),
        duration,
        positionType,
        renderSize,
        cacheKey
    )
}

/**
 * 更新动画position
 *
 * @param duration 动效持续时间
 * */
fun StickerModel.applyAnimation(
    context: Context,
    materialId: String,
    categoryId: String,
    animPath: String,
    duration: Long,
    positionType: AnimationPositionType,
    renderSize: SizeF,
    cacheKey: String
): StickerModel {
    // If the description cannot be loaded, the model comes back unchanged and skips the
    // render-size fit.
    val description = StickerAnimationParseHelper
        .loadAnimation(cacheKey, animPath) ?: return this
    // A sticker with no animation yet gets a fresh StickerAnimation that points at the helper's
    // animation directories.
    val stickerAnimation = this.animation ?: StickerAnimation(
        lightJsFilePath = StickerAnimationParseHelper.getAnimationDir(context),
        flowTemplateFilePath = StickerAnimationParseHelper.getAnimationFileDir(context)
    )
    // 入场/出场动画与循环动画互斥
    val newAnimation = when (positionType) {
        // The enter clip starts at 0 with repeat count 0 and removes any loop clip.
        AnimationPositionType.ENTER -> stickerAnimation.copy(
            enterClip = description.buildAnimationClip(
                materialId, categoryId, duration, 0L, 0, description.isFitTrueSize
            ),
            loopClip = null
        )
        // The exit clip is placed to end with the sticker: a 5000 sticker with an 800 exit gives
        // startTime 4200.
        AnimationPositionType.EXIT -> stickerAnimation.copy(
            exitClip = description.buildAnimationClip(
                materialId, categoryId, duration, this.duration - duration, 0, description.isFitTrueSize
            ),
            loopClip = null
        )
        // The loop clip uses repeat count -1 and drops both the enter and exit clips.
        AnimationPositionType.LOOP -> stickerAnimation.copy(
            enterClip = null,
            exitClip = null,
            loopClip = description.buildAnimationClip(
                materialId, categoryId, duration, 0L, -1, description.isFitTrueSize
            )
        )
    }

    val newModel = newAnimation?.let { copy(animation = it) } ?: this
    // The fit runs after every successful load, so the result may differ from newModel.
    return StickerModelChecks.fitRenderSize(newModel, cacheKey, context, renderSize)
}

/**
 * 生成对应的动画片段
 * */
fun StickerAnimationDescription.buildAnimationClip(
    materialId: String,
    categoryId: String,
    duration: Long,
    startTime: Long,
    repeatCount: Int,
    isFitTrueSize: Boolean
): StickerAnimationClip {
    // The description supplies rawDuration, animationType, rootPath and pagPath (null becomes
    // empty). The caller supplies duration, start time and repeat count, in the constructor's
    // positional order.
    return StickerAnimationClip(
        materialId, rawDuration, animationType, rootPath, pagPath.orEmpty(),
        duration, startTime, repeatCount, categoryId, isFitTrueSize
    )
}

/**
 * 更新时长
 * */
fun StickerModel.refreshAnimationDuration(context: Context, renderSize: SizeF, cacheKey: String): StickerModel {

    // Clips are re-applied in loop, enter, exit order, and each is capped at the sticker duration.
    // For example, a 5000 enter clip on a 3000 sticker becomes 3000.
    var m = this

    animation?.loopClip?.let {
        val loopDuration = min(it.duration, duration)
        m = m.updateAnimation(context, loopDuration, AnimationPositionType.LOOP, renderSize, cacheKey)
    }
    animation?.enterClip?.let {
        val enterDuration = min(it.duration, m.duration)
        m = m.updateAnimation(context, enterDuration, AnimationPositionType.ENTER, renderSize, cacheKey)
    }
    // Re-applying the exit clip recomputes its start from the sticker duration, so after the
    // sticker is shortened the exit still ends at the new end.
    animation?.exitClip?.let {
        val exitDuration = min(it.duration, m.duration)
        m = m.updateAnimation(context, exitDuration, AnimationPositionType.EXIT, renderSize, cacheKey)
    }
    return m
}

/**
 * 得到贴纸中对应position的动画片段
 * */
fun StickerModel.getStickerAnimationClip(positionType: AnimationPositionType) = when (positionType) {
    // Null when the sticker has no animation or no clip at that position.
    AnimationPositionType.ENTER -> animation?.enterClip
    AnimationPositionType.EXIT -> animation?.exitClip
    AnimationPositionType.LOOP -> animation?.loopClip
}

/**
 * Clears only the chosen clip and keeps the animation object even if every clip is now null. A
 * sticker without animation is returned as is.
 */
fun StickerModel.resetAnimation(positionType: AnimationPositionType): StickerModel {
    return animation?.let {
        when (positionType) {
            AnimationPositionType.LOOP ->
                copy(
                    animation = it.copy(
                        loopClip = null
                    )
                )
            AnimationPositionType.ENTER ->
                copy(
                    animation = it.copy(
                        enterClip = null
                    )
                )
            AnimationPositionType.EXIT ->
                copy(
                    animation = it.copy(
                        exitClip = null
                    )
                )
        }
    } ?: this
}

/**
 * 预先更新动画时长
 * */
fun StickerModel.preApplyAnimationDuration(positionType: AnimationPositionType, minDuration: Long): Long {
    // An existing clip's duration wins, even over minDuration.
    val currentDuration = getStickerAnimationClip(positionType)?.duration
    // 如果已经添加了动画则使用当前的时长
    if (currentDuration != null) return currentDuration

    // 如果是入场或者出场
    val enterExitAnimDuration = if (positionType != AnimationPositionType.LOOP) {
        // The clip at this position is null here, so ENTER subtracts the exit clip and EXIT
        // subtracts the enter clip. For a 3000 sticker with a 1000 exit, a new enter with
        // minDuration 2500 gets min(2500, 2000) = 2000.
        animation?.enterClip?.duration ?: animation?.exitClip?.duration ?: 0L
    } else {
        0L
    }

    return min(minDuration, duration - enterExitAnimDuration)
}
