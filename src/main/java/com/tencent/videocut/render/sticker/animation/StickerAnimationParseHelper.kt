/*
 * Loads sticker animation descriptions from `animation.json` files and caches them, then turns a
 * sticker's transform animation clips into screen-transform keyframes that are written to an
 * animation file. `loadAnimation` fills `cacheMap` (keyed by resource root) and records which
 * owner key triggered each load in `cacheOwnerMap`; `evictCache` uses that reverse map to drop
 * descriptions that no other owner still references. `getStickerAnimationTransformPath` loads
 * every clip's description, builds one `TransformParams` from the sticker and render size, and
 * converts each keyframe to screen values. It then hands each keyframe to `addTransformKeyframes`,
 * which derives anchors, pivots, offsets, rotation and scale per clip index before the builder
 * output is written to disk.
 */
package com.tencent.videocut.render.sticker.animation

import android.content.Context
import android.graphics.Matrix
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import app.edit.effect.StickerUtils
import app.util.DensityUtils
import app.util.JsonUtils
import g.i.y.u.b.TransformParams
import app.clip.convert.getAnimationClips
import app.clip.convert.hasTransformAnimation
import app.animation.json.AnimationCache
import app.animation.json.AnimationTimingFunction
import app.animation.json.ScreenTransformAnimationBuilder
import app.animation.json.StickerAnimationDescription
import app.animation.json.StickerAnimationVersion
import app.animation.json.TransformAnimationData
import kotlinx.coroutines.runBlocking
import java.io.File
import kotlin.math.roundToLong

/**
 * 解析贴纸动画，并生成贴纸的变换动画文件
 * */
object StickerAnimationParseHelper {
    /**
     * 缓存贴纸的动画
     * */
    private val cacheMap by lazy { mutableMapOf<String, StickerAnimationDescription>() }

    /**
     * 反向缓存贴纸的动画，存动画资源目录 以及它被哪些对象使用的信息
     * key 表示唯一的外部调用ownerKey
     * value 该 ownerKey 引用的动画资源目录，即 cacheMap 中的 key
     * */
    private val cacheOwnerMap by lazy { mutableMapOf<String, MutableSet<String>>() }

    /**
     * 获取光效文件目录
     */
    fun getAnimationDir(context: Context): String {

        // Delegates entirely to `AnimationFileManager`; the path is not created or checked here.
        return AnimationFileManager.getLightJsPath(context)
    }

    fun getAnimationFileDir(context: Context): String {

        // Also resolved by `AnimationFileManager`, with no caching in this object.
        return AnimationFileManager.getFlowTemplatePath(context)
    }

    private fun getAnimationJsonPath(rootPath: String): String {
        // Every animation resource directory is expected to hold its description in this fixed
        // file name.
        return rootPath + File.separator + "animation.json"
    }

    fun evictCache(cacheKey: String) {
        // If the owner never loaded anything (or was already evicted), there is nothing to
        // release.
        val cacheOwners = cacheOwnerMap.remove(cacheKey) ?: return
        // 判断其他 key 是否引用到了 cacheAnim 对应的文件
        cacheOwnerMap.forEach {
            // Subtracts every root still referenced by any remaining owner, so only roots
            // exclusive to the evicted owner survive in `cacheOwners`. The set is already detached
            // from the map, so mutating it is local.
            cacheOwners.removeAll(it.value)
        }
        // 如果 cacheAnim 对应的文件没有被其他 key 引用，则将其从 cacheMap 中移除
        for (filePath in cacheOwners) {
            // A root loaded with a null owner key is never in any owner set, so it is never
            // removed by this loop.
            cacheMap.remove(filePath)
        }
    }

    private fun parseVersion(jsonPath: String): Int? {
        // A missing or unparsable version yields null, which makes `loadAnimation` give up before
        // picking a loader.
        val animationVersion =
            JsonUtils.fromJson(jsonPath, StickerAnimationVersion::class.java)
        return animationVersion?.version
    }

    fun loadAnimation(ownerKey: String?, rootPath: String): StickerAnimationDescription? {
        // Blank roots are rejected up front so they never become cache keys.
        if (rootPath.isBlank()) {
            return null
        }
        // On a cache hit the description is returned directly and no owner link is added; only the
        // call that actually parses the file registers its owner.
        return cacheMap[rootPath] ?: run {
            val jsonPath = getAnimationJsonPath(rootPath)
            val version = parseVersion(jsonPath) ?: return null
            // The version number selects which loader from `AnimationCache` parses the JSON; a
            // null result aborts without caching anything.
            val animationJson = AnimationCache.getAnimation(version).loadAnimationJson(jsonPath) ?: return null
            val description = StickerAnimationDescription(animationJson, rootPath)
            // Caching happens before the owner is registered, so a root with a null owner stays
            // cached until some owner-linked eviction covers it.
            cacheMap[rootPath] = description
            // 本次引用关系放入 cacheOwnerMap
            addCacheOwner(ownerKey, rootPath)
            description
        }
    }

    private fun addCacheOwner(ownerKey: String?, key: String) {
        // Callers without an owner key still get the description and cache entry, just no reverse
        // link.
        if (ownerKey == null) {
            return
        }
        val cacheOwner = cacheOwnerMap[ownerKey]
        if (cacheOwner == null) {
            val set = mutableSetOf<String>()
            set.add(key)
            cacheOwnerMap[ownerKey] = set
        } else {
            cacheOwner.add(key)
        }
    }

    /**
     * 将动效的keyframe数据赋予到指定的贴纸上
     * */
    fun getStickerAnimationTransformPath(
        cacheOwnerKey: String?,
        context: Context,
        renderSize: SizeF,
        stickerModel: StickerModel
    ): Pair<String, String>? {
        // A sticker with no animation clips produces no file.
        val animationClips = stickerModel.getAnimationClips()
        if (animationClips.isEmpty()) {
            return null
        }
        // Clips without a transform animation, and clips whose description fails to load, are
        // dropped. Surviving pairs keep their relative order, and that order is the index used for
        // keyframes below.
        val legalAnimations = animationClips.mapNotNull {
            val animation = if (it.hasTransformAnimation()) {
                loadAnimation(cacheOwnerKey, it.rootPath)
            } else {
                null
            }
            animation?.let { description -> description to it.duration }
        }
        if (legalAnimations.isEmpty()) {
            return null
        }
        // Picks the largest `rawDuration` among the loaded descriptions, e.g. 800, 1500 and 1200
        // give 1500.
        val maxDuration = legalAnimations.fold(legalAnimations[0].first.rawDuration) { acc, pair ->
            if (acc < pair.first.rawDuration) pair.first.rawDuration else acc
        }
        // Each clip's own duration, in clip order, is passed as its time stamp to the builder.
        val timeStamps = legalAnimations.map { it.second }
        val builder =
            ScreenTransformAnimationBuilder.create(maxDuration, timeStamps, legalAnimations.size)

        // Built once from the sticker's current state and shared by every keyframe of every clip.
        val transformParams = buildTransformParams(renderSize, stickerModel)
        // The index identifies which clip slot of the builder each keyframe belongs to.
        legalAnimations.forEachIndexed { index, pair ->
            val duration = pair.second
            // Keyframe time is treated as a fraction of the clip duration: time 0.25 in a 2000
            // clip becomes 500 after rounding. Keyframes without a timing function fall back to
            // linear.
            pair.first.animationJson.transform.forEach { animation ->
                val timingFunction = animation.timingFunction ?: AnimationTimingFunction.linear()
                val transformAnimationData =
                    TransformAnimationData(
                        time = (animation.time * duration).roundToLong(),
                        scaleX = transformParams.toScreen(animation.scaleX),
                        scaleY = transformParams.toScreen(animation.scaleY),
                        rotation = transformParams.toScreen(animation.rotation),
                        centerX = transformParams.toScreen(animation.centerX),
                        centerY = transformParams.toScreen(animation.centerY),
                        pivotX = transformParams.toScreen(animation.pivotX),
                        pivotY = transformParams.toScreen(animation.pivotY),
                        needCorrectCenter = animation.needCorrectCenter,
                        interpolationType = timingFunction.interpolationType,
                        interpolationValue = timingFunction.interpolationValue
                    )
                // Each converted keyframe is expanded into the full set of screen-transform
                // tracks.
                addTransformKeyframes(
                    index,
                    renderSize,
                    stickerModel,
                    builder,
                    transformAnimationData
                )
            }
        }
        val aclpAnimation = builder.toAclpAnimation()
        // `runBlocking` holds the calling thread until the file is written and its pair of strings
        // is returned.
        return runBlocking {
            AnimationFileManager.createACLPFile(context, stickerModel.uuid, aclpAnimation)
        }
    }

    private fun buildTransformParams(renderSize: SizeF, stickerModel: StickerModel): TransformParams {
        // TODO 目前适配策略以Y为标准，需要和上层确认方案（靠x还是靠y）
        val altStickerModel = stickerModel
        // `centerX` and `centerY` are normalised sticker coordinates, converted to pixels below
        // with y pointing down.
        val x = altStickerModel.centerX
        val y = altStickerModel.centerY
        // The slot size is the unscaled size; the scaled size is derived from it with the
        // sticker's scale factors.
        val originSize = StickerUtils.calcStickerSlotSize(altStickerModel)
        val stickerWidth = originSize.width
        val stickerHeight = originSize.height
        val vw = renderSize.width
        val vh = renderSize.height
        val widthCenter = vw / 2f
        val heightCenter = vh / 2f

        return TransformParams().apply {
            this["selfScaleX"] = altStickerModel.scaleX
            this["selfScaleY"] = altStickerModel.scaleY
            this["selfRotation"] = altStickerModel.rotate
            this["selfWidth"] = (stickerWidth * altStickerModel.scaleX).rawToDoubleValue()
            this["selfHeight"] = (stickerHeight * altStickerModel.scaleY).rawToDoubleValue()
            this["selfOriWidth"] = stickerWidth.rawToDoubleValue()
            this["selfOriHeight"] = stickerHeight.rawToDoubleValue()
            // Maps a normalised centre to pixels, e.g. width 720 and x 0.5 give 0.5 * 360 + 360 =
            // 540.
            this["selfCenterX"] = (x * widthCenter + widthCenter).rawToDoubleValue()
            // The y axis is flipped, e.g. height 1280 and y 0.5 give 640 - 320 = 320.
            this["selfCenterY"] = (heightCenter - y * heightCenter).rawToDoubleValue()
            this["videoWidth"] = vw.rawToDoubleValue()
            this["videoHeight"] = vh.rawToDoubleValue()
        }
    }

    private fun Float.rawToDoubleValue() = DensityUtils.toDouble(this)

    private fun Int.rawToDoubleValue() = DensityUtils.toDouble(this)

    private fun addTransformKeyframes(
        index: Int,
        renderSize: SizeF,
        stickerModel: StickerModel,
        builder: ScreenTransformAnimationBuilder,
        animation: TransformAnimationData,
    ) {
        val stickerWidth = stickerModel.width
        val stickerHeight = stickerModel.height

        // Screen values from `TransformParams` are converted to whole pixels here, which is why
        // `computePivotOffset` takes ints.
        val centerX = DensityUtils.toPx(animation.centerX)
        val centerY = DensityUtils.toPx(animation.centerY)
        val pivotX = DensityUtils.toPx(animation.pivotX)
        val pivotY = DensityUtils.toPx(animation.pivotY)

        // The offset uses the keyframe's scale but the sticker's own rotation, not the keyframe
        // rotation.
        val pivotOffset = computePivotOffset(
            animation,
            centerX,
            centerY,
            pivotX,
            pivotY,
            animation.scaleX,
            animation.scaleY,
            stickerModel.rotate
        )

        // Offsets are scaled against a 1280-pixel reference height, e.g. a render height of 1920
        // gives a ratio of 1.5.
        val stdRatio = renderSize.height / 1280f
        val vHalfWidth = renderSize.width / 2f
        val vHalfHeight = renderSize.height / 2f

        // Converts the corrected centre to the range -1 to 1, e.g. width 720, centre 540 and zero
        // offset give (540 - 360) / 360 = 0.5. The top value is flipped so up is positive.
        val anchorLeft = (centerX + pivotOffset.first * stdRatio - vHalfWidth) / vHalfWidth
        val anchorTop = (vHalfHeight - (centerY + pivotOffset.second * stdRatio)) / vHalfHeight
        // Left equals right and top equals bottom, so the anchor is a single point; the sticker's
        // extent comes from the pixel offsets set below.
        val anchorRight = anchorLeft
        val anchorBottom = anchorTop

        // The sticker's static centre in pixels, used as the origin for the pivot.
        val centerXScreen = stickerModel.centerX * vHalfWidth + vHalfWidth
        val centerYScreen = vHalfHeight - stickerModel.centerY * vHalfHeight

        // The pivot is relative to the sticker centre in half-size units, e.g. pivot 600, centre
        // 540 and width 240 give (600 - 540) / 120 = 0.5. The y value is negated so up is
        // positive.
        val pivotXValue = (pivotX - centerXScreen) / (stickerWidth / 2f)
        val pivotYValue = -(pivotY - centerYScreen) / (stickerHeight / 2f)

        val time = animation.time
        val interpolationValue = animation.interpolationValue
        // Without interpolation values, the declared type is overridden with linear.
        val interpolationType =
            if (interpolationValue.isNullOrEmpty()) InterpolationType.LINEAR
            else animation.interpolationType
        // Every track for this keyframe shares the same clip index, time and interpolation.
        with(builder) {
            addKeyFrame(index, "0/ScreenTransform/pivot/x", time, pivotXValue, interpolationType, interpolationValue)
            addKeyFrame(index, "0/ScreenTransform/pivot/y", time, pivotYValue, interpolationType, interpolationValue)

            addKeyFrame(index, "0/ScreenTransform/anchor/left", time, anchorLeft, interpolationType, interpolationValue)
            addKeyFrame(index, "0/ScreenTransform/anchor/top", time, anchorTop, interpolationType, interpolationValue)
            addKeyFrame(index, "0/ScreenTransform/anchor/right", time, anchorRight, interpolationType, interpolationValue)
            addKeyFrame(index, "0/ScreenTransform/anchor/bottom", time, anchorBottom, interpolationType, interpolationValue)

            // The offsets span half the sticker's width and height on each side of the anchor
            // point, with top positive and bottom negative.
            addKeyFrame(index, "0/ScreenTransform/offset/left", time, -stickerWidth / 2f, interpolationType, interpolationValue)

            addKeyFrame(index, "0/ScreenTransform/offset/top", time, stickerHeight / 2f, interpolationType, interpolationValue)
            addKeyFrame(index, "0/ScreenTransform/offset/right", time, stickerWidth / 2f, interpolationType, interpolationValue)
            addKeyFrame(index, "0/ScreenTransform/offset/bottom", time, -stickerHeight / 2f, interpolationType, interpolationValue)

            // Only the z rotation is animated; x and y rotation stay at zero.
            addKeyFrame(index, "0/ScreenTransform/eEuler/x", time, 0f, interpolationType, interpolationValue)
            addKeyFrame(index, "0/ScreenTransform/eEuler/y", time, 0f, interpolationType, interpolationValue)
            addKeyFrame(index, "0/ScreenTransform/eEuler/z", time, animation.rotation, interpolationType, interpolationValue)

            addKeyFrame(index, "0/ScreenTransform/scale/x", time, animation.scaleX, interpolationType, interpolationValue)
            addKeyFrame(index, "0/ScreenTransform/scale/y", time, animation.scaleY, interpolationType, interpolationValue)
            // Scale z is always written as 0.
            addKeyFrame(index, "0/ScreenTransform/scale/z", time, 0f, interpolationType, interpolationValue)
        }
    }

    private fun computePivotOffset(
        animation: TransformAnimationData,
        rawCenterX: Int,
        rawCenterY: Int,
        rawPivotX: Int,
        rawPivotY: Int,
        scale: Float,
        scaleY: Float,
        rotate: Float
    ): Pair<Float, Float> {
        var offsetX = 0f
        var offsetY = 0f
        // Without the flag the offset is zero, and the anchor sits at the keyframe centre.
        if (animation.needCorrectCenter) {
            val centerArray = floatArrayOf(rawCenterX.toFloat(), rawCenterY.toFloat())
            val matrix = Matrix()
            // Scaling and rotating about the centre leaves the centre fixed, so `newCenter` equals
            // the raw centre.
            matrix.postScale(scale, scaleY, rawCenterX.toFloat(), rawCenterY.toFloat())
            matrix.postRotate(-rotate, rawCenterX.toFloat(), rawCenterY.toFloat())
            val newCenter = FloatArray(2)
            matrix.mapPoints(newCenter, centerArray)
            matrix.reset()
            // Applies the same scale and rotation about the pivot instead, and maps the centre
            // point through it.
            matrix.postScale(scale, scaleY, rawPivotX.toFloat(), rawPivotY.toFloat())
            matrix.postRotate(-rotate, rawPivotX.toFloat(), rawPivotY.toFloat())
            val newPivot = FloatArray(2)
            matrix.mapPoints(newPivot, centerArray)
            // The offset is how far the transform about the pivot moves the centre, negated. For
            // example, scale 2, no rotation, centre (100, 100) and pivot (50, 100) map the centre
            // to (150, 100), giving an offset of (-50, 0).
            offsetX = newCenter[0] - newPivot[0]
            offsetY = newCenter[1] - newPivot[1]
        }

        return offsetX to offsetY
    }
}
