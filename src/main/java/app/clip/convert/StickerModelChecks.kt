/*
 * Turns a sticker model into the entities and input sources that its render uses, and keeps its
 * animation file paths current. toRenderData builds a parent entity holding the time range and
 * screen transform, and a child entity holding the sticker file's key, a PAG asset and layers for
 * its image items and background. It then derives key-frame data, and whether that data exists
 * decides whether the animation render data gets a key-frame transform source for each animation
 * part. stateOf is the same test that toAnimationRenderData uses to add the render-target, texture
 * and pag-parent pieces. fitRenderSize and cacheSticker both call StickerAnimationParseHelper
 * under the caller's cache key; only fitRenderSize stores the returned path in the model.
 */
package app.clip.convert

import android.content.Context
import app.animation.json.buildAnimationKey
import app.core.render.RenderHelper
import app.delay.toQuaternion
import app.render.keyframe.KeyFrameRenderData
import app.video.editor.render.keyframe.FileNameUtil
import app.video.editor.render.keyframe.MaskKeyFrameData
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.composition.model.component.PAGAsset
import com.tencent.tavcut.composition.model.component.Rect
import com.tencent.tavcut.composition.model.component.ScreenTransform
import com.tencent.tavcut.composition.model.component.TimeStretchMode
import com.tencent.tavcut.composition.model.component.Vec3
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.videocut.model.AnimationMode
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerAnimationClip
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.Transform
import com.tencent.videocut.render.StickerModelRender
import com.tencent.videocut.render.sticker.animation.AnimationPositionType
import com.tencent.videocut.render.sticker.animation.StickerAnimationParseHelper

/**
 * Keeps a sticker's animation descriptions and its transform animation file in step with the model
 * and the render size.
 */
object StickerModelChecks {

    /**
     * Writes the sticker's transform animation file for [renderSize] and points the model's animation
     * at it. A sticker without a loadable transform animation comes back unchanged.
     */
    fun fitRenderSize(model: StickerModel, cacheKey: String, context: Context, renderSize: SizeF): StickerModel {
        // Checked first, so no transform file is requested for a sticker that has no animation to
        // record the path in.
        val animation = model.animation ?: return model
        // The helper returns the content key and the file path as a pair; a null result leaves the
        // model, and so its old path and key, untouched.
        val (contentKey, filePath) = StickerAnimationParseHelper
            .getStickerAnimationTransformPath(cacheKey, context, renderSize, model) ?: return model
        // Path and content key are replaced together, because toAnimationRenderData keys this
        // file's source by the content key and falls back to the path only when that key is empty.
        return model.copy(animation = animation.copy(transformFilePath = filePath, transformFileContentKey = contentKey))
    }

    /**
     * Loads the descriptions of the sticker's animation clips under [cacheKey]; with a canvas size it
     * also rewrites the sticker's transform animation file.
     */
    fun cacheSticker(model: StickerModel, cacheKey: String, context: Context, canvasSize: SizeF?) {
        // Every clip is loaded under the same cacheKey; the results are not kept here.
        model.getAnimationClips().forEach { StickerAnimationParseHelper.loadAnimation(cacheKey, it.rootPath) }
        // The returned path is dropped, so the model still names its old file; a caller that needs
        // the new path uses fitRenderSize instead.
        canvasSize?.let { StickerAnimationParseHelper.getStickerAnimationTransformPath(cacheKey, context, it, model) }
    }

    /**
     * How a PAG animation is stretched over its item's time: a loop repeats, a freeze plays once and
     * holds, the scale modes stretch it.
     */
    fun toTimeStretchMode(mode: AnimationMode): TimeStretchMode = when (mode) {
        // Because the when is used as an expression, it must cover every AnimationMode, so a new
        // mode fails to compile until it gets a branch here.
        AnimationMode.LOOP -> TimeStretchMode.REPEAT
        AnimationMode.FREEZE -> TimeStretchMode.NONE
        AnimationMode.SCALE_UP, AnimationMode.SCALE_BOTH -> TimeStretchMode.SCALE
    }

    /**
     * What decides the shape of a sticker's entities: whether its animation is drawn through a
     * render target. Stickers whose state differs are rebuilt rather than updated.
     */
    fun stateOf(model: StickerModel): Boolean = model.getAnimationClips().any { it.needRenderTarget() }

    /**
     * Builds the sticker's render data: a parent entity placing it on the timeline and canvas, a
     * child drawing its file, its background and image sources, its animation and key frames.
     */
    fun toRenderData(model: StickerModel, renderSize: SizeF?): StickerModelRender.RenderData {
        val factory = RenderHelper.getComponentFactory()
        val sources = RenderHelper.getInputSourceFactory()
        // The main source is keyed by the uuid alone, and each other source of the sticker adds a
        // suffix (-bg, -image-N, -keyframe, -target, -texture, -flow), so one sticker's keys never
        // collide.
        val inputSource = sources.createSource(model.uuid, model.filePath)
        // An empty bgPath gives no background source and, further down, no background layer.
        val bgInputSource = model.bgPath.takeIf { it.isNotEmpty() }?.let { sources.createSource("${model.uuid}-bg", it) }
        // Items with an empty imagePath are dropped before any source is made, so imageItems and
        // imageInputSources line up index for index.
        val imageItems = model.imageItems.filter { it.imagePath.isNotEmpty() }
        // The key uses item.index rather than the item's position in the filtered list: with items
        // 0, 1 and 2 where item 1 has no path, the keys end in -image-0 and -image-2.
        val imageInputSources = imageItems.map { sources.createSource("${model.uuid}-image-${it.index}", it.imagePath) }
        val parent = entityOf(
            "sticker",
            factory.createTimeRange(model.startTime, model.duration),
            screenTransformOf(model.centerX, model.centerY, model.scaleX, model.scaleY, model.rotate)
        )
        // The child's components go in this order: the main source's key, an empty PAGAsset, one
        // layer per image item, then the background layer.
        val childComponents = mutableListOf<Any>(factory.createKey(inputSource.key), PAGAsset())
        // i is the position in the filtered list and picks the matching source; item.index is
        // passed as the layer's index with ZOOM scaling.
        imageItems.forEachIndexed { i, item ->
            childComponents.add(
                factory.createLayer(imageInputSources[i].key, 0, PAGAsset.PagScaleMode.ZOOM, item.index, emptyList())
            )
        }
        // Unlike the image layers, the background is given -1 as its index and STRETCH as its
        // scale mode.
        bgInputSource?.let { childComponents.add(factory.createLayer(it.key, 0, PAGAsset.PagScaleMode.STRETCH, -1, emptyList())) }
        val child = entityOf("stickerContent", *childComponents.toTypedArray())
        // Null when the sticker has no key frame with at least one frame; that null also keeps the
        // key-frame sources out of the animation data below.
        val keyFrameRenderData = toKeyFrameRenderData(model, renderSize)
        // A single key-frame source whose file name FileNameUtil derives from the uuid; without
        // key-frame data the list is empty.
        val inputSourceList = keyFrameRenderData?.let {
            listOf(sources.createSource("${model.uuid}-keyframe", FileNameUtil.getFileName(model.uuid)))
        } ?: emptyList()
        return StickerModelRender.RenderData(
            stickerEntity = StickerModelRender.StickerEntity(parent, child),
            inputSource = inputSource,
            bgInputSource = bgInputSource,
            imageInputSources = imageInputSources,
            id = model.uuid,
            timelineTrackIndex = model.timelineTrackIndex,
            animationRenderData = toAnimationRenderData(model, keyFrameRenderData != null),
            animationHashCode = model.animation?.hashCode(),
            stickerStartTime = model.startTime,
            stickerDuration = model.duration,
            keyFrameRenderData = keyFrameRenderData,
            inputSourceList = inputSourceList
        )
    }

    /**
     * Every component is wrapped in an IdentifyComponent before the entity factory sees it.
     */
    private fun entityOf(name: String, vararg components: Any): Entity =
        RenderHelper.getEntityFactory().createEntity(name, components.map { IdentifyComponent(it) })

    /**
     * The offset rectangle has both corners at (x, y), the z scale is fixed at 1, and the rotation
     * is converted with toQuaternion.
     */
    private fun screenTransformOf(x: Float, y: Float, scaleX: Float, scaleY: Float, rotate: Float) =
        ScreenTransform(offset = Rect(x, y, x, y), scale = Vec3(scaleX, scaleY, 1f), rotation = rotate.toQuaternion())

    /**
     * A missing position becomes (0, 0), and a zero axis scale falls back to the uniform scale:
     * scaleX 0, scaleY 2 and scale 1.5 give 1.5 by 2.
     */
    private fun Transform.toScreenTransform(): ScreenTransform = screenTransformOf(
        position?.x ?: 0f, position?.y ?: 0f, if (scaleX != 0f) scaleX else scale, if (scaleY != 0f) scaleY else scale, rotate
    )

    private fun toKeyFrameRenderData(model: StickerModel, renderSize: SizeF?): KeyFrameRenderData? {
        // A key frame model with an empty frame list counts as no key frames.
        val keyFrame = model.keyFrame?.takeIf { it.frames.isNotEmpty() } ?: return null
        val size = SizeF(model.width.toFloat(), model.height.toFloat())
        val exitClip = model.animation?.exitClip
        // The size pair is the render size (the sticker's own size when that is unknown) to the
        // sticker's own size. The last argument is the duration minus the exit clip's duration,
        // e.g. 5000 and 800 give 4200, or 0 without an exit clip.
        val data = MaskKeyFrameData(
            model.uuid, model.startTime, 1f, (renderSize ?: size) to size, keyFrame,
            exitClip?.let { model.duration - it.duration } ?: 0L
        )
        // Frames are mapped in order, and a frame without a transform takes a default Transform,
        // so the list holds one entry per frame.
        return KeyFrameRenderData(data, keyFrame.frames.map { (it.transform ?: Transform()).toScreenTransform() })
    }

    /** The key-frame transform file of the animation part [type], where KeyFrameHelper writes it. */
    private fun keyFrameSourceOf(model: StickerModel, type: AnimationPositionType): InputSource {
        // One key both names the source and yields its file name, so each part's source and file
        // stay paired.
        val key = buildAnimationKey(model.uuid, type)
        return RenderHelper.getInputSourceFactory().createSource(key, FileNameUtil.getFileName(key))
    }

    /**
     * Null for an absent clip or one without a PAG animation; otherwise the source scales over
     * time and carries the clip's loop count.
     */
    private fun pagSourceOf(clip: StickerAnimationClip?): InputSource? = clip?.takeIf { it.hasPAGAnimation() }?.let {
        RenderHelper.getInputSourceFactory().createWithPath(it.pagFilePath, it.loopCount, TimeStretchMode.SCALE)
    }

    /**
     * With no source there is no entity, so a PAG entity exists exactly when its PAG source does.
     */
    private fun pagEntityOf(name: String, source: InputSource?, start: Long, duration: Long): Entity? = source?.let {
        entityOf(name, RenderHelper.getComponentFactory().createKey(it.key), RenderHelper.getComponentFactory().createTimeRange(start, duration))
    }

    private fun toAnimationRenderData(model: StickerModel, hasKeyFrames: Boolean): StickerModelRender.AnimationRenderData? {
        val animation = model.animation ?: return null
        // An animation with no clips gives no render data, even if it names a flow template or
        // transform file.
        if (model.getAnimationClips().isEmpty()) return null
        val factory = RenderHelper.getComponentFactory()
        val sources = RenderHelper.getInputSourceFactory()
        val enter = animation.enterClip
        val exit = animation.exitClip
        val loop = animation.loopClip
        // The exit starts at the sticker's end minus the exit clip's length: start 1000, duration
        // 5000 and exit 800 give 5200. Without an exit clip this is the sticker's end.
        val exitStart = model.startTime + model.duration - (exit?.duration ?: 0L)
        // Built when at least one of enter and exit exists; the missing side's fields are null.
        val enterExit = if (enter != null || exit != null) {
            val enterPag = pagSourceOf(enter)
            val exitPag = pagSourceOf(exit)
            StickerModelRender.EnterExitAnimationRenderData(
                enterPagInputSource = enterPag,
                enterPagEntity = pagEntityOf("enterPag", enterPag, model.startTime, enter?.duration ?: 0L),
                enterKeyFrameTransformInputSource = enter?.takeIf { hasKeyFrames }?.let { keyFrameSourceOf(model, AnimationPositionType.ENTER) },
                exitPagInputSource = exitPag,
                exitPagEntity = pagEntityOf("exitPag", exitPag, exitStart, exit?.duration ?: 0L),
                exitKeyFrameTransformInputSource = exit?.takeIf { hasKeyFrames }?.let { keyFrameSourceOf(model, AnimationPositionType.EXIT) }
            )
        } else null
        // The loop PAG spans the sticker's whole time range, not a part of it.
        val loopData = loop?.let {
            val pag = pagSourceOf(it)
            StickerModelRender.LoopAnimationRenderData(
                pagInputSource = pag,
                pagEntity = pagEntityOf("loopPag", pag, model.startTime, model.duration),
                keyFrameTransformInputSource = if (hasKeyFrames) keyFrameSourceOf(model, AnimationPositionType.LOOP) else null
            )
        }
        // This is the same test as stateOf, so the render-target, texture and pag-parent pieces
        // exist exactly when stateOf is true.
        val needRenderTarget = stateOf(model)
        val renderTargetSource = if (needRenderTarget) InputSource(key = "${model.uuid}-target", type = "renderTarget") else null
        // An empty flowTemplateFilePath gives neither a flow source nor a flow entity.
        val flowJsSource = animation.flowTemplateFilePath.takeIf { it.isNotEmpty() }?.let { sources.createSource("${model.uuid}-flow", it) }
        return StickerModelRender.AnimationRenderData(
            enterExitRenderData = enterExit,
            loopRenderData = loopData,
            renderTargetEntity = renderTargetSource?.let { entityOf("renderTarget", factory.createKey(it.key)) },
            textureDataInputSource = if (needRenderTarget) InputSource(key = "${model.uuid}-texture", type = "texture") else null,
            renderTargetInputSource = renderTargetSource,
            pagParentEntity = if (needRenderTarget) entityOf("pagParent", factory.createTimeRange(model.startTime, model.duration)) else null,
            flowJsInputSource = flowJsSource,
            flowJsEntity = flowJsSource?.let { entityOf("flowJs", factory.createKey(it.key)) },
            transformInputSource = animation.transformFilePath.takeIf { it.isNotEmpty() }?.let {
                // The key is the content key that fitRenderSize stored, or the path itself when
                // that key is empty.
                sources.createSource(animation.transformFileContentKey.ifEmpty { it }, it)
            }
        )
    }
}
