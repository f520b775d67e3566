package com.tencent.videocut.module.edit.main.keyframe

import app.clip.convert.evaluate
import app.clip.convert.getSpeed
import app.clip.convert.uuid
import app.edit.action3.SelectItem
import app.edit.state.EditState
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.model.KeyFrame
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.Transform
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import java.util.UUID
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Key frame rules shared by clips (type 1), stickers (type 4) and pips (type 7).
 * A key frame's time is local to its item and in source time: (timeline time - item start) * speed.
 */
object KeyFrameOpsRule {

    /** A timeline time this close to a key frame (in timeline us) selects that key frame. */
    private const val KEY_FRAME_HIT_US = 33_000L

    /** What a key frame drives on an item: the key frames, the transform and the mask values. */
    data class KeyFrameParams(
        val model: KeyFrameModel?,
        val transform: Transform = Transform(),
        val maskTransform: Transform = Transform(),
        val maskRadius: Float = 0f,
        val maskFeather: Float = 0f,
    )

    /** The key frames of a selected item, its speed and its span on the timeline (us). */
    class KeyFrameItem(val model: KeyFrameModel?, val speed: Float, val range: LongRange)

    /** Timeline start, timeline duration, speed and key frames of the item [id] of [type]. */
    private class ItemSpan(val start: Long, val duration: Long, val speed: Float, val model: KeyFrameModel?)

    private fun findItem(state: EditState?, id: String?, type: Int): ItemSpan? {
        if (state == null || id == null) return null
        val media = state.mediaModel
        return when (type) {
            1 -> {
                var start = 0L
                for (clip in media.mediaClips) {
                    val duration = clip.resource?.scaleDuration ?: 0L
                    if ((clip.resource?.uuid ?: "") == id) {
                        return ItemSpan(start, duration, clip.resource?.getSpeed() ?: 1f, clip.keyFrame)
                    }
                    start += duration
                }
                null
            }
            4 -> media.stickers.firstOrNull { it.uuid == id }
                ?.let { ItemSpan(it.startTime, it.duration, 1f, it.keyFrame) }
            7 -> media.pips.firstOrNull { it.uuid == id }?.let {
                ItemSpan(it.startOffset, it.mediaClip?.resource?.scaleDuration ?: 0L,
                    it.mediaClip?.resource?.getSpeed() ?: 1f, it.mediaClip?.keyFrame)
            }
            else -> null
        }
    }

    /**
     * The key frame time of item [resId] (of [type]) at timeline time [curTime]. While a key frame
     * [curSelItemId] of [newKeyFrame] is selected (and [onlyCurNew] is false) its own time is
     * returned, so an edit changes that key frame. With [dataSourceLimit] a time outside the item
     * gives null; so does an unknown item.
     */
    fun getKeyFrameTime(
        state: EditState?,
        resId: String?,
        type: Int,
        curTime: Long,
        dataSourceLimit: Boolean = true,
        curSelItemId: String? = null,
        newKeyFrame: KeyFrameModel? = null,
        onlyCurNew: Boolean = false,
    ): Long? {
        if (!onlyCurNew && curSelItemId != null) {
            newKeyFrame?.frames?.firstOrNull { it.uuid == curSelItemId }?.let { return it.time }
        }
        val span = findItem(state, resId, type) ?: return null
        val relative = curTime - span.start
        if (dataSourceLimit && (relative < 0 || relative > span.duration)) return null
        return (relative * span.speed).toLong()
    }

    /** Key frame params with the transform and mask values at [keyFrameTime] (unchanged without key frames). */
    private fun paramsAt(params: KeyFrameParams, model: KeyFrameModel?, keyFrameTime: Long?): KeyFrameParams {
        val frame = model?.evaluate(keyFrameTime) ?: return params.copy(model = model)
        return params.copy(
            model = model,
            transform = frame.transform ?: params.transform,
            maskTransform = frame.maskTransform ?: params.maskTransform,
            maskRadius = frame.maskRadius,
            maskFeather = frame.maskFeather,
        )
    }

    private fun modelOf(params: KeyFrameParams, frames: List<KeyFrame>): KeyFrameModel? =
        if (frames.isEmpty()) null else (params.model ?: KeyFrameModel()).copy(frames = frames)

    /**
     * Splits an item's key frames at [splitTime] (timeline us from the item start). The first half
     * keeps the frames before the split, the second half the frames after it, moved to start at 0;
     * each half gets a frame at the cut holding the interpolated values, so neither half jumps.
     * Both halves show the values at [keyFrameTime].
     */
    fun splitParams(
        state: EditState?,
        params: KeyFrameParams,
        keyFrameTime: Long?,
        splitTime: Long,
        speed: Float,
    ): Pair<KeyFrameParams, KeyFrameParams> {
        val frames = params.model?.frames.orEmpty()
        if (frames.isEmpty()) return params to params
        val cut = (splitTime * speed).roundToLong()
        val atCut = params.model?.evaluate(cut)
        val before = frames.filter { it.time <= cut }.toMutableList()
        val after = frames.filter { it.time >= cut }.map { it.copy(uuid = newId(), time = it.time - cut) }.toMutableList()
        if (atCut != null && before.none { it.time == cut } && after.isNotEmpty()) {
            before.add(atCut.copy(uuid = newId(), time = cut))
        }
        if (atCut != null && after.none { it.time == 0L } && before.isNotEmpty()) {
            after.add(0, atCut.copy(uuid = newId(), time = 0L))
        }
        val firstModel = modelOf(params, before)
        val secondModel = modelOf(params, after)
        val firstTime = keyFrameTime?.coerceAtMost(cut)
        val secondTime = keyFrameTime?.let { (it - cut).coerceAtLeast(0L) }
        return paramsAt(params, firstModel, firstTime) to paramsAt(params, secondModel, secondTime)
    }

    /**
     * Key frames after a trim to [newDuration] (source us). A trim from the start by [timeOffset]
     * moves every frame back by it; frames that fall outside the new length are dropped.
     */
    fun trimKeyFrames(
        currentKeyFrame: KeyFrameModel?,
        isChangeFromStart: Boolean,
        timeOffset: Long,
        newDuration: Long,
    ): KeyFrameModel? {
        val model = currentKeyFrame ?: return null
        val shift = if (isChangeFromStart) timeOffset else 0L
        val frames = model.frames.map { it.copy(time = it.time - shift) }.filter { it.time in 0..newDuration }
        return if (frames.isEmpty()) null else model.copy(frames = frames)
    }

    /** Key frames whose transforms render at [renderSize]. */
    fun applyRenderSize(keyFrame: KeyFrameModel?, renderSize: SizeF?): KeyFrameModel? {
        val model = keyFrame ?: return null
        return model.copy(frames = model.frames.map { frame ->
            frame.copy(
                transform = frame.transform?.copy(renderSize = renderSize),
                maskTransform = frame.maskTransform?.copy(renderSize = renderSize),
            )
        })
    }

    /**
     * The params without key frame [keyFrameId] (the removal), still showing the values that it
     * held; unchanged when there is no such frame.
     */
    fun applyKeyFrame(params: KeyFrameParams, keyFrameId: String?): KeyFrameParams {
        val frames = params.model?.frames.orEmpty()
        val frame = frames.firstOrNull { it.uuid == keyFrameId } ?: return params
        return paramsAt(params, params.model, frame.time).copy(model = modelOf(params, frames - frame))
    }

    /** The same key frames under new ids, for a copied item. */
    fun regenerateKeyFrameIds(model: KeyFrameModel?): KeyFrameModel? =
        model?.copy(frames = model.frames.map { it.copy(uuid = newId()) })

    /** The key frames, speed and timeline span of the selected [item]; null when it has none. */
    fun getKeyFrameItem(item: SelectItem<*>?, state: EditState?): KeyFrameItem? {
        item ?: return null
        val span = findItem(state, item.id, item.type) ?: return null
        return KeyFrameItem(span.model, span.speed, span.start until span.start + span.duration)
    }

    /**
     * The key frame button's state for the selection: visible for a clip, sticker or pip; disabled
     * while the player time is outside the selected item.
     */
    fun getVisibleState(item: SelectItem<*>?, state: EditState?): Pair<Boolean, Boolean> {
        if (item == null || item.type !in listOf(1, 4, 7)) return false to false
        val inside = getKeyFrameTime(state, item.id, item.type, getPlayerProgressTime()) != null
        return true to !inside
    }

    /**
     * The id of the selected item's key frame at the player time, or null. [transform] may replace
     * the item's key frames first (for example with a frame that an action adds).
     */
    fun getKeyFrameIdAt(
        item: SelectItem<*>?,
        state: EditState?,
        transform: ((KeyFrameModel?) -> KeyFrameModel?)? = null,
    ): String? {
        if (item == null) return null
        val span = findItem(state, item.id, item.type) ?: return null
        val model = if (transform != null) transform(span.model) else span.model
        val time = getKeyFrameTime(state, item.id, item.type, getPlayerProgressTime()) ?: return null
        val hit = (KEY_FRAME_HIT_US * span.speed).toLong()
        return model?.frames?.filter { abs(it.time - time) <= hit }?.minByOrNull { abs(it.time - time) }?.uuid
    }

    /** The key frame at [localTime] holding the values of [params] (a sticker's has no mask values). */
    private fun frameOf(params: KeyFrameParams, localTime: Long, isSticker: Boolean) = KeyFrame(
        uuid = newId(),
        time = localTime,
        transform = params.transform,
        maskTransform = if (isSticker) null else params.maskTransform,
        maskRadius = if (isSticker) 0f else params.maskRadius,
        maskFeather = if (isSticker) 0f else params.maskFeather,
    )

    /** [model] with [frame] in time order; a frame already at that time is replaced (its id kept). */
    private fun putFrame(model: KeyFrameModel?, frame: KeyFrame): KeyFrameModel {
        val frames = model?.frames.orEmpty()
        val same = frames.firstOrNull { it.time == frame.time }
        val put = if (same != null) frame.copy(uuid = same.uuid) else frame
        return (model ?: KeyFrameModel()).copy(frames = (frames.filter { it.time != frame.time } + put).sortedBy { it.time })
    }

    /**
     * The item's key frames with one at timeline time [time] (item starting at [startTime], played
     * at [speed]) that holds the values of [params].
     */
    fun addKeyFrame(
        params: KeyFrameParams,
        time: Long,
        startTime: Long,
        speed: Float,
        isSticker: Boolean = false,
    ): KeyFrameModel = putFrame(params.model, frameOf(params, ((time - startTime) * speed).toLong(), isSticker))

    /** Without key frames any time counts; with them, only a time inside [range]. */
    fun isTimeInRange(time: Long, range: TimeRange?, keyFrame: KeyFrameModel?): Boolean {
        if (keyFrame == null || keyFrame.frames.isEmpty()) return true
        val r = range ?: return false
        return time >= r.startTime && time <= r.startTime + r.duration
    }

    /**
     * A moved (rotated, scaled) item keeps its key frames in step: when it has key frames, one at the
     * player time gets [transform] (mask values as they are there). Without key frames, null.
     */
    fun addMovingKeyFrame(
        state: EditState?,
        keyFrame: KeyFrameModel?,
        range: TimeRange,
        speed: Float,
        transform: Transform,
    ): KeyFrameModel? {
        if (keyFrame == null || keyFrame.frames.isEmpty()) return null
        val localTime = ((getPlayerProgressTime() - range.startTime) * speed).toLong()
        val at = keyFrame.evaluate(localTime) ?: return keyFrame
        return putFrame(keyFrame, at.copy(uuid = newId(), time = localTime, transform = transform))
    }

    /**
     * The item's key frames after its mask got [maskTransform], [maskRadius] and [maskFeather]: with
     * [allFrames] (a mask added or its type changed) every key frame takes them, else one key frame
     * at the player time does. Without key frames, null.
     */
    fun addMaskKeyFrame(
        state: EditState?,
        params: KeyFrameParams,
        range: com.tencent.videocut.template.TimeRange,
        speed: Float,
        maskTransform: Transform,
        maskRadius: Float,
        maskFeather: Float,
        allFrames: Boolean,
    ): KeyFrameModel? {
        val keyFrame = params.model
        if (keyFrame == null || keyFrame.frames.isEmpty()) return null
        if (allFrames) {
            return keyFrame.copy(frames = keyFrame.frames.map {
                it.copy(maskTransform = maskTransform, maskRadius = maskRadius, maskFeather = maskFeather)
            })
        }
        val localTime = ((getPlayerProgressTime() - range.start) * speed).toLong()
        val at = keyFrame.evaluate(localTime) ?: return keyFrame
        return putFrame(keyFrame, at.copy(uuid = newId(), time = localTime, maskTransform = maskTransform,
            maskRadius = maskRadius, maskFeather = maskFeather))
    }

    /** [addMaskKeyFrame] for a new feather only: the mask's shape stays as the key frames hold it. */
    fun updateMaskFeather(
        state: EditState?,
        params: KeyFrameParams,
        range: com.tencent.videocut.template.TimeRange,
        speed: Float,
        maskFeather: Float,
        allFrames: Boolean,
    ): KeyFrameModel? {
        val keyFrame = params.model
        if (keyFrame == null || keyFrame.frames.isEmpty()) return null
        if (allFrames) return keyFrame.copy(frames = keyFrame.frames.map { it.copy(maskFeather = maskFeather) })
        val localTime = ((getPlayerProgressTime() - range.start) * speed).toLong()
        val at = keyFrame.evaluate(localTime) ?: return keyFrame
        return putFrame(keyFrame, at.copy(uuid = newId(), time = localTime, maskFeather = maskFeather))
    }

    private fun newId() = UUID.randomUUID().toString()
}
