/*
 * Changes the filter on media clips in response to filter actions and returns a list without
 * altering the one passed in. Actions aimed at one clip find it with findClipIndex, matching the
 * clip resource's uuid against the action's videoId. They return the original list when that id is
 * empty or matches no clip. The global action instead sends every clip's filter through
 * mergeFilter.
 */
package app.animation.switchmap

import app.edit.action3.EffectModelAction
import app.edit.action3.FilterModelAction
import app.edit.action3.GlobalApplyFilterAction
import app.edit.action3.ProcessorAction
import app.edit.core2.Action
import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.LutFilterModel
import com.tencent.videocut.model.MediaClip
import java.util.UUID

/**
 * ตัวลดการกระทำฟิลเตอร์ของคลิปสื่อ
 */
object FilterClipReducer {

    /**
     * ใช้การกระทำของฟิลเตอร์และแก้ไขรายการคลิปสื่อ
     */
    fun applyFilterAction(action: Action, videos: List<MediaClip>): List<MediaClip> {
        // Any other action type returns the same list instance.
        var result = videos
        if (action is EffectModelAction) {
            result = setClipFilter(action, videos)
        } else if (action is ProcessorAction) {
            result = adjustClipFilter(action, videos)
        } else if (action is FilterModelAction) {
            result = clearClipFilter(action, videos)
        } else if (action is GlobalApplyFilterAction) {
            result = applyGlobalFilter(action, videos)
        }
        return result
    }

    /**
     * ตั้งค่าตัวกรองของคลิป
     */
    fun setClipFilter(action: EffectModelAction, list: List<MediaClip>): List<MediaClip> {
        val addModel = action.model
        val videoId = addModel.videoId
        if (videoId.isEmpty()) return list
        val index = findClipIndex(list, videoId)
        if (index < 0) return list

        // The list is copied before only the matched clip is replaced, so the caller's list stays
        // unchanged.
        val clips = list.toMutableList()
        // A new FilterModel is built from the action, so any earlier filter on the clip is
        // replaced completely, including its id and timing.
        val model = FilterModel(
            id = addModel.id,
            lut = addModel.lut,
            color = addModel.color,
            startTimeUs = addModel.startTimeUs,
            durationUs = addModel.durationUs
        )
        clips[index] = clips[index].copy(filter = model)
        return clips
    }

    /**
     * ปรับตัวกรองของคลิป
     */
    fun adjustClipFilter(action: ProcessorAction, list: List<MediaClip>): List<MediaClip> {
        val source = action.source
        val videoId = source.videoId
        if (videoId.isEmpty()) return list
        val index = findClipIndex(list, videoId)
        if (index < 0) return list

        // A clip that has no filter is left as it is. Otherwise only lut and color change, while
        // id, startTimeUs and durationUs are kept.
        val filter = list[index].filter
        if (filter != null) {
            val clips = list.toMutableList()
            val model = filter.copy(lut = source.lut, color = source.color)
            clips[index] = clips[index].copy(filter = model)
            return clips
        } else {
            return list
        }
    }

    /**
     * ล้างตัวกรองของคลิป
     */
    fun clearClipFilter(action: FilterModelAction, list: List<MediaClip>): List<MediaClip> {
        val target = action.model
        val videoId = target.videoId
        if (videoId.isEmpty()) return list
        val index = findClipIndex(list, videoId)
        if (index < 0) return list

        val clips = list.toMutableList()
        // Setting the filter to null removes the clip's filter while every other clip field stays
        // as it was.
        clips[index] = clips[index].copy(filter = null)
        return clips
    }

    /**
     * ใช้ตัวกรองส่วนกลางกับคลิป
     */
    fun applyGlobalFilter(action: GlobalApplyFilterAction, list: List<MediaClip>): List<MediaClip> {
        val model = action.model
        // A null model gives a null lut and color, which mergeFilter turns into removing the
        // filter from every clip.
        val lut = model?.lut
        val color = model?.color
        return list.map { it.copy(filter = mergeFilter(it.filter, lut, color)) }
    }

    /**
     * ผสานตัวกรอง
     */
    fun mergeFilter(model: FilterModel?, lut: LutFilterModel?, color: ColorFilterModel?): FilterModel? {
        // When both parts are null there is no filter. For example, a global filter with no lut
        // and no color clears the filter on all clips.
        if (lut == null && color == null) return null
        if (model == null) {
            // A clip without a filter gets a new one with a random UUID as its id and no start
            // time or duration set here.
            val newId = UUID.randomUUID().toString()
            return FilterModel(id = newId, lut = lut, color = color)
        }
        // An unchanged filter is returned as the same object. Otherwise the copy keeps the clip's
        // id and timing.
        if (model.lut == lut && model.color == color) return model
        return model.copy(lut = lut, color = color)
    }

    /**
     * ค้นหาดัชนีของคลิป
     */
    fun findClipIndex(list: List<MediaClip>, videoId: String): Int {
        // The first match wins. The result is -1 when no clip's resource uuid equals videoId,
        // including clips whose resource is null.
        return list.indexOfFirst { it.resource?.uuid == videoId }
    }
}
