/*
 * Reduces editor actions into a new timeline state, copying the previous one rather than changing
 * it. reduceTimeline handles actions that only move the selection or set a single field, and hands
 * every other action to reduceTimelineAction, which rebuilds the video track when the filter
 * scene, selection, timelines or transitions change. buildTimelineState pairs the media clips that
 * have a current resource path with the "VideoSource" timelines by position, turns each pair into
 * a clip model with speed, mute and filter tags, and adds one transition slot between each pair of
 * neighbouring clips. When the timelines are missing or the counts disagree, the previous video
 * track is kept.
 */
package app.animation.switchmap

import app.clip.convert.getCurRes
import app.edit.action2.AddEffectGroupModelAction
import app.edit.action2.ReplaceEffectGroupModelAction
import app.edit.action2.VideoTrackData
import app.edit.action3.AddAudioFromTextAction
import app.edit.action3.AddPipAction
import app.edit.action3.CopyPipAction
import app.edit.action3.CopyStickerAction
import app.edit.action3.CopyVideoAction
import app.edit.action3.FilterMenuClickAction
import app.edit.action3.FreezePipVideoAction
import app.edit.action3.FreezeVideoAction
import app.edit.action3.GotoExportAction
import app.edit.action3.LockAction
import app.edit.action3.MenuBackClickAction
import app.edit.action3.PanelCloseWhenNoAddAction
import app.edit.action3.ResetAction
import app.edit.action3.SelectItem
import app.edit.action3.SelectStateChangeAction
import app.edit.action3.SplitStickerAction
import app.edit.action3.TransitionResultAction
import app.edit.action3.UpdateTimelineActive
import app.edit.action3.UpdateTimelineDefault
import app.edit.action3.UpdateTimelineTrackHeight
import app.edit.action3.UpdateTimelineTrackScene
import app.edit.action3.UpdateTotalTimelineAction
import app.download.ui.DrawableIds
import app.edit.core2.Action
import edit.filter.getTitle
import app.edit.menu.scene.MenuSceneRegistry
import app.edit.player.mapping.TransitionSelectExtra
import app.edit.state.EditState
import app.edit.state.TimeLineState
import app.edit.state.findEditScene
import app.timeline.model.ClipModel
import app.timeline.model.ClipRange
import app.timeline.model.DrawData
import app.timeline.model.Segment
import app.timeline.model.TagData
import app.timeline.model.TransitionData
import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment

object TimelineReducer {

    @JvmStatic
    fun reduceTimeline(action: Action, editState: EditState?): TimeLineState {
        // With no edit state or no timeline state, the action is ignored and a default
        // TimeLineState is returned.
        return editState?.timeLineState?.let { t ->
            when (action) {
                is AddAudioFromTextAction -> applyAddAudioFromText(action, t)
                is SplitStickerAction -> {
                    // Selects the sticker created by the split and keeps its type in the
                    // selection's extra.
                    t.copy(selectedTimeline = SelectItem(action.newSticker.uuid, 4, extra = action.newSticker.type))
                }

                is CopyStickerAction -> t.copy(selectedTimeline = t.selectedTimeline?.copy(id = action.newStickerId))
                is UpdateTimelineTrackScene -> t.copy(currentTrackType = action.trackType)
                is UpdateTimelineActive -> t.copy(active = action.active)
                is UpdateTimelineTrackHeight -> t.copy(trackContainerHeight = action.height)
                is AddPipAction -> t.copy(selectedTimeline = SelectItem(action.id, 7, extra = 1))
                is UpdateTimelineDefault -> t.copy(trackSwitchAnimationCount = t.trackSwitchAnimationCount + 1)
                is LockAction -> t.copy(waveShow = action.showWave)
                is CopyVideoAction -> t.copy(selectedTimeline = t.selectedTimeline?.copy(id = action.newId))
                is CopyPipAction -> t.copy(selectedTimeline = t.selectedTimeline?.copy(id = action.newId))
                is FreezeVideoAction -> t.copy(selectedTimeline = t.selectedTimeline?.copy(id = action.id))
                is FreezePipVideoAction -> t.copy(selectedTimeline = t.selectedTimeline?.copy(id = action.id))
                is AddEffectGroupModelAction -> applyEffectGroups(action.effectGroupModels, t)
                is ReplaceEffectGroupModelAction -> applyEffectGroups(action.newEffectGroupModels, t)
                else -> reduceTimelineAction(action, editState, t)
            }
        } ?: TimeLineState()
    }

    /**
     * Handles the actions that may need the video track rebuilt. Each rebuild passes the value the
     * action changed, because editState still holds the old one at this point.
     */
    private fun reduceTimelineAction(action: Action?, editState: EditState, t: TimeLineState): TimeLineState {
        return when (action) {
            is PanelCloseWhenNoAddAction -> applySceneChange(action.currentScene, editState, t)
            is MenuBackClickAction -> applySceneChange(action.currentScene, editState, t)
            is GotoExportAction -> applyFilterHighlight(editState, t)
            is FilterMenuClickAction, is ResetAction -> t.copy(videoTrackData = buildTimelineState(editState))
            is SelectStateChangeAction -> t.copy(
                selectedTimeline = action.item,
                videoTrackData = buildTimelineState(editState, selectedItem = action.item)
            )

            is UpdateTotalTimelineAction -> t.copy(
                totalTimeline = action.totalTimeline,
                duration = action.duration,
                videoSourceDuration = action.maxEndTime,
                videoTrackData = buildTimelineState(editState, timelines = action.totalTimeline)
            )

            is TransitionResultAction -> t.copy(videoTrackData = buildTimelineState(editState, transitions = action.transitions))
            else -> t
        }
    }

    /**
     * Selects the first added or replacing effect group. An empty list leaves the state unchanged.
     */
    private fun applyEffectGroups(list: List<EffectGroupModel>, t: TimeLineState): TimeLineState {
        if (list.isEmpty()) {
            return t
        }
        return t.copy(
            selectedTimeline = SelectItem(
                id = list[0].uuid,
                type = 8,
                extra = ""
            )
        )
    }

    /**
     * Only audio added with isAutoActive becomes the selection. Otherwise the state is returned as
     * it was.
     */
    private fun applyAddAudioFromText(action: AddAudioFromTextAction, t: TimeLineState): TimeLineState {
        return if (action.isAutoActive) {
            t.copy(selectedTimeline = SelectItem(action.audioModel.uuid, 6, extra = true))
        } else {
            t
        }
    }

    /**
     * Picks the view type of a transition slot. Slots that touch the selected clip take priority:
     * with selectedIndex 2, slots 1 and 2 get -2. The selected slot gets 1, and any other slot
     * gets -1. A selectedIndex of -1 skips the first case.
     */
    private fun resolveTransitionType(selectedIndex: Int, index: Int, isSelected: Boolean): Int {
        return if (selectedIndex >= 0 && (index == selectedIndex || index == selectedIndex - 1)) {
            -2
        } else if (isSelected) {
            1
        } else {
            -1
        }
    }

    /**
     * True only when the bottom detail is showing and its fragment is FilterPanelFragment.
     */
    private fun isFilterPanelShown(editState: EditState): Boolean {
        val bottomState = editState.detailFragmentState.bottom
        return bottomState.isShow && bottomState.fragmentClass == FilterPanelFragment::class.java
    }

    /**
     * Every parameter defaults to the current state, so callers override only the piece an action
     * has just changed.
     */
    @JvmStatic
    fun buildTimelineState(
        editState: EditState,
        videos: List<MediaClip> = editState.mediaModel.mediaClips.filter {
            // Clips whose current resource has a null or blank path are left out, so they are not
            // matched against a video source.
            it.resource?.getCurRes()?.path.isNullOrBlank().not()
        },
        transitions: List<TransitionModel> = editState.mediaModel.transitions,
        selectedItem: SelectItem<*>? = editState.timeLineState.selectedTimeline,
        timelines: List<Timeline>? = editState.timeLineState.totalTimeline
    ): VideoTrackData {
        // With no timelines there is nothing to pair, so the existing track is kept.
        if (timelines == null || timelines.isEmpty()) {
            return editState.timeLineState.videoTrackData
        }
        // Only timelines of type "VideoSource" correspond to clips. Other timeline types are
        // ignored.
        val videoSources = timelines.filter { it.type == "VideoSource" }
        // Clips and sources are paired by position, so different counts would misalign them. The
        // mismatch is logged and the old track is kept.
        if (videos.size != videoSources.size) {
            Logger.e("timeLineReducer", "updateVideoClip size diff!,videos:$videos,videoSources:$videoSources")
            return editState.timeLineState.videoTrackData
        }
        // Id of the selected item, compared below with each clip's resource uuid.
        val sourceId = selectedItem?.id.orEmpty()
        var transitionIndex = -1
        // Only a type 2 selection carries a TransitionSelectExtra. Its index marks the selected
        // transition slot, and every other type leaves -1, so no slot is marked.
        if (selectedItem?.type == 2) {
            transitionIndex = (selectedItem.extra as? TransitionSelectExtra)?.index ?: -1
        }
        val selectedVideo = videos.firstOrNull { it.resource?.uuid == sourceId }
        // Pairs with a null resource or a null range are dropped after the size check, so there
        // can be fewer clip models than videos. This filter is what makes the `!!` in
        // buildClipItem hold.
        val clips = videos.zip(videoSources)
            .filterNot { it.first.resource == null || it.second.range == null }
            .map { pair -> buildClipItem(editState, pair.first, pair.second.range!!, sourceId) }
        // The result is -1 when no clip matched the selected id, because the list holds no null
        // clip.
        val selectedIndex = videos.indexOfFirst { it == selectedVideo }
        // videos.lastIndex is passed as the slot count, so n clips give n - 1 slots. For example,
        // 4 clips give slots 0..2, and a single clip gives none.
        val transitionSegs = buildTransitions(transitions, selectedIndex, videos.lastIndex, transitionIndex)
        return VideoTrackData(clips, transitionSegs)
    }

    /**
     * clipIndex is the selected clip's index and selectedIndex is the selected transition slot.
     * They feed resolveTransitionType in that order.
     */
    private fun buildTransitions(
        transitions: List<TransitionModel>,
        clipIndex: Int,
        count: Int,
        selectedIndex: Int
    ): List<Segment> = if (count <= 0) {
        emptyList()
    } else {
        val segments = ArrayList<Segment>()
        for (i in 0 until count) {
            // The transition for slot i is looked up by its position. A slot without one still
            // gets a segment, but with null transition data.
            val transition = transitions.firstOrNull { it.position == i }
            val transitionData = transition?.let { TransitionData(it.duration) }
            val isSelected = i == selectedIndex
            val viewType = resolveTransitionType(clipIndex, i, isSelected)
            segments.add(Segment(null, i, transitionData, DrawData(viewType)))
        }
        segments
    }

    /**
     * Builds the drawable model of one clip, including its uuid, media type ordinal, current path,
     * and the timeline and source ranges of the current resource.
     */
    private fun buildClipItem(editState: EditState, clip: MediaClip, range: TimeRange, selectedId: String): ClipModel {
        val resource = clip.resource!!
        val isSelected = resource.uuid == selectedId
        val clipData = buildClipLabels(editState, isSelected, clip)
        val curRes = resource.getCurRes()
        return ClipModel(
            resource.uuid,
            resource.type.ordinal,
            curRes.path,
            ClipRange(range.startTime, range.duration, resource.scaleDuration, curRes.selectDuration, curRes.selectStart, curRes.sourceDuration, curRes.sourceStart),
            clipData
        )
    }

    /**
     * Builds the clip's tags in this order: the volume-off icon first, then the speed tag, then
     * the filter name.
     */
    private fun buildClipLabels(editState: EditState, isSelected: Boolean, clip: MediaClip): DrawData {
        val resource = clip.resource!!
        val curRes = resource.getCurRes()
        val tags = mutableListOf<TagData>()
        // Adds a speed tag when the selected duration differs from the scaled one. A zero
        // scaleDuration is skipped, which avoids dividing by zero. For example, selectDuration
        // 4000 over scaleDuration 2000 gives "2.0x".
        if (curRes.selectDuration != resource.scaleDuration && resource.scaleDuration != 0L) {
            tags.add(TagData(String.format("%.1fx", curRes.selectDuration.toFloat() / resource.scaleDuration)))
        }
        val tagsAfter = mutableListOf<TagData>()
        var finalSelected = isSelected
        // In the filter scene the clip is drawn unselected and the speed tag is dropped. The mute
        // icon and the filter name are still added after this step.
        if (isFilterScene(editState, isSelected)) {
            finalSelected = false
            tags.clear()
        }
        // The mute icon applies only to video resources and goes in front of any other tag.
        if (resource.isVolumeOff && resource.type == MediaType.VIDEO) {
            tags.add(0, TagData("", DrawableIds.tag_edit_timeline_volume_off))
        }
        Logger.d("timeLineReducer", "select video resId=${resource.uuid}")
        clip.filter?.let {
            val filterName = it.getTitle()
            if (filterName.isNotEmpty()) {
                Logger.d("timeLineReducer", "select filter name=$filterName")
                tagsAfter.add(TagData(filterName))
            }
        }
        tags.addAll(tagsAfter)
        // The view type follows the original selection while the flag carries finalSelected. So a
        // selected clip in the filter scene keeps type 1 but has its flag set to false.
        return if (isSelected) {
            DrawData(1, finalSelected, tags)
        } else {
            DrawData(-1, finalSelected, tags)
        }
    }

    /**
     * The filter panel showing counts for every clip. Otherwise a selected clip is never in the
     * filter scene, and an unselected one is only when the menu entry below the top of the stack
     * maps to FILTER.
     */
    private fun isFilterScene(editState: EditState, isSelected: Boolean): Boolean {
        if (isFilterPanelShown(editState)) {
            return true
        }
        if (isSelected) {
            return false
        }
        // getOrNull returns null when the stack has fewer than two entries, because the index is
        // then negative.
        val backScene = editState.menuState.menuStack.getOrNull(editState.menuState.menuStack.size - 2)
        return if (backScene != null) {
            MenuSceneRegistry.sceneMap[backScene.first] == EditUIScene.FILTER
        } else {
            false
        }
    }

    /**
     * Rebuilds the track only when the closed scene or the scene now current is FILTER, so the
     * filter-scene labels are applied or removed.
     */
    private fun applySceneChange(scene: EditUIScene, editState: EditState, t: TimeLineState): TimeLineState {
        return if (scene == EditUIScene.FILTER || findEditScene(editState.menuState) == EditUIScene.FILTER) {
            t.copy(videoTrackData = buildTimelineState(editState))
        } else {
            t
        }
    }

    /**
     * On export, a selected transition (type 2) is cleared and the track is rebuilt with no
     * selection. Any other selection is left as is.
     */
    private fun applyFilterHighlight(editState: EditState, t: TimeLineState): TimeLineState {
        return if (t.selectedTimeline?.type == 2) {
            t.copy(
                selectedTimeline = null,
                videoTrackData = buildTimelineState(editState, selectedItem = null)
            )
        } else {
            t
        }
    }
}
