/*
 * Extension functions that turn the timeline's selected item into its model (main clip, sticker,
 * pip or filter) by matching the item id against mediaModel lists, with the lookup chosen by item
 * type. Higher-level helpers build on these lookups for time ranges, keyframe target type, whether
 * the player time lies on the selection, the current keyframe and the mask. toggleKeyFrame hands
 * the selection and player time to KeyFrameOpsRule, and getCurMask feeds that result to
 * getMaskModelAt. Most nullable-receiver helpers return a neutral value (null, false or CLIP) when
 * state or selection is missing.
 */
package app.edit.state

import app.template.feature.sticker.getStickerTimeRange
import app.clip.convert.getMaskModelAt
import app.clip.convert.getResId
import app.clip.convert.getUuid
import app.draft.media.material.MaterialPathCollector
import app.edit.action3.SelectItem
import app.edit.pip.isActiveAt
import app.edit.pip.getTimeRange
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.MaskModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import com.tencent.videocut.template.TimeRange
import keyframe.convert.getTimeRange

// Selected item types: 1 main track clip, 4 sticker, 5 filter, 7 picture-in-picture.

fun EditState.getCurSelTimeline(): SelectItem<*>? = timeLineState.selectedItem

/**
 * Falls back to a default TimeRange() when nothing is selected, when the type is a filter (5) or
 * any other type, or when the model is not found; for example, a selected sticker id missing from
 * mediaModel.stickers gives TimeRange().
 */
fun EditState.getSelTimeRange(): TimeRange {
    val item = getCurSelTimeline() ?: return TimeRange()
    val range = when (item.type) {
        1 -> getCurSelMediaClip()?.let { it.getTimeRange(this) }
        4 -> getCurSelStickerModel()?.getStickerTimeRange()
        7 -> getCurSelPip()?.getTimeRange()
        else -> null
    }
    return range ?: TimeRange()
}

/**
 * These no-argument overloads read the current timeline selection and delegate to the item-taking
 * versions below.
 */
fun EditState.getCurSelMainClip(): MediaClip? = getCurSelMainClip(getCurSelTimeline())

fun EditState.getCurSelMediaClip(): MediaClip? = getCurSelMediaClip(getCurSelTimeline())

fun EditState.getCurSelPip(): PipModel? = getCurSelPip(getCurSelTimeline())

/**
 * The selected id is looked up among stickers whatever item.type is, so a non-sticker selection
 * normally finds no match and yields null.
 */
fun EditState.getCurSelStickerModel(): StickerModel? =
    getCurSelTimeline()?.let { getCurStickerTrackStickerModel(it.id) }

fun EditState.getFilterTrackFilters(): List<FilterModel> = mediaModel.filterModels

/**
 * Main-clip and pip selections (1, 7) return the filter on their media clip, while a filter-track
 * item (5) is looked up by id in mediaModel.filterModels.
 */
fun EditState.getCurSelFilterModel(): FilterModel? {
    val item = getCurSelTimeline() ?: return null
    return when (item.type) {
        1, 7 -> getCurSelVideoTrackFilterModel(item)
        5 -> getCurFilterTrackFilterModel(item.id)
        else -> null
    }
}

/**
 * On duplicate uuids the first match in list order wins; the same holds for the filter lookup
 * below.
 */
fun EditState.getCurStickerTrackStickerModel(id: String?): StickerModel? = mediaModel.stickers.firstOrNull {
    it.uuid == id
}

fun EditState.getCurFilterTrackFilterModel(id: String?): FilterModel? = getFilterTrackFilters().firstOrNull {
    it.uuid == id
}

/**
 * Main clips match on resource?.uuid, so a clip without a resource never matches.
 */
fun EditState.getCurSelMainClip(item: SelectItem<*>?): MediaClip? = if (item != null && item.type == 1) {
    mediaModel.mediaClips.firstOrNull {
        it.resource?.uuid == item.id
    }
} else null

// A main track item resolves to the currently selected main clip, a pip item to its clip.
fun EditState.getCurSelMediaClip(item: SelectItem<*>?): MediaClip? {
    if (item == null) return null
    return when (item.type) {
        1 -> getCurSelMainClip()
        7 -> getCurSelPip(item)?.mediaClip
        else -> null
    }
}

/**
 * Pips match on the model's getUuid(), unlike main clips, which match on the resource uuid.
 */
fun EditState.getCurSelPip(item: SelectItem<*>?): PipModel? = if (item != null && item.type == 7) {
    mediaModel.pips.firstOrNull { it.getUuid() == item.id }
} else null

fun EditState.getCurSelVideoTrackFilterModel(item: SelectItem<*>?): FilterModel? = getCurSelMediaClip(item)?.filter

/**
 * A null state or no selection gives CLIP, as does any type other than sticker (4) or pip (7),
 * including filters (5).
 */
fun EditState?.getKeyFrameTargetType(): KeyFrameTargetType {
    val item = this?.getCurSelTimeline() ?: return KeyFrameTargetType.CLIP
    return when (item.type) {
        4 -> KeyFrameTargetType.STICKER
        7 -> KeyFrameTargetType.PIP
        else -> KeyFrameTargetType.CLIP
    }
}

/**
 * Checks only whether the player progress time falls within the selected main clip or pip;
 * stickers, filters and other types give false.
 */
fun EditState?.hasKeyFrameAtCurTime(): Boolean {
    if (this == null) return false
    val curKeyframeItem = getCurSelTimeline() ?: return false
    val curSelTime = getPlayerProgressTime()
    return when (curKeyframeItem.type) {
        1 -> isClipInRange(getCurSelMediaClip(), curSelTime)
        7 -> isActiveAt(getCurSelPip(), curSelTime)
        else -> false
    }
}

/**
 * The item only chooses the branch; each branch reads the model from the current timeline
 * selection, not from item.
 */
fun EditState?.getCurKeyFrame(item: SelectItem<*>?): KeyFrameModel? {
    if (this == null || item == null) return null
    return when (item.type) {
        4 -> {
            getCurSelStickerModel()?.keyFrame
        }

        1 -> {
            getCurSelMediaClip()?.keyFrame
        }

        7 -> {
            getCurSelPip()?.mediaClip?.keyFrame
        }

        else -> null
    }
}

/**
 * Keyframe id chosen in the keyframe tool; null when state, tool state or keyframe state is
 * absent.
 */
fun EditState?.getCurSelItemId(): String? = this?.toolState?.keyFrameState?.selectedKeyFrameId

/**
 * Returns the time KeyFrameOpsRule computes for the selection at the player time, or null without
 * state or selection. With needTime false, the call also passes the tool's selected keyframe id
 * and the selection's current KeyFrameModel.
 */
fun EditState?.toggleKeyFrame(needTime: Boolean = true, onlyCurNew: Boolean = false): Long? {
    if (this == null) return null
    val curKeyframeItem = getCurSelTimeline() ?: return null
    return if (needTime) {
        KeyFrameOpsRule.getKeyFrameTime(
            state = this,
            resId = curKeyframeItem.id,
            type = curKeyframeItem.type,
            curTime = getPlayerProgressTime(),
            onlyCurNew = onlyCurNew
        )
    } else {
        KeyFrameOpsRule.getKeyFrameTime(
            state = this,
            curSelItemId = getCurSelItemId(),
            newKeyFrame = getCurKeyFrame(curKeyframeItem),
            resId = curKeyframeItem.id,
            type = curKeyframeItem.type,
            curTime = getPlayerProgressTime(),
            onlyCurNew = onlyCurNew
        )
    }
}

/**
 * The mask is read at the time toggleKeyFrame yields, and a null time is passed on to
 * getMaskModelAt as is; only main-clip and pip selections have a media clip here.
 */
fun EditState?.getCurMask(needTime: Boolean = true): MaskModel? =
    this?.getCurSelMediaClip()?.getMaskModelAt(this.toggleKeyFrame(needTime))

/**
 * Finds the clip's track entry by resource id; both ends count, so start 1000 with duration 500
 * accepts times 1000 through 1500, and a missing entry gives false.
 */
fun EditState?.isClipInRange(clip: MediaClip?, time: Long): Boolean {
    if (this == null || clip == null) return false
    val clipId = clip.getResId()
    val clipRange = this.timeLineState.videoTrackData.videoTrackModelList.find { it.uuid == clipId }
    return clipRange?.let { it.timeData.startTime <= time && (it.timeData.startTime + it.timeData.duration) >= time } ?: false
}

/**
 * When the state is null, a null mediaModel is passed on to getRenderSize.
 */
fun EditState?.getCurSelSize(): SizeF = MaterialPathCollector.getRenderSize(this?.mediaModel)
