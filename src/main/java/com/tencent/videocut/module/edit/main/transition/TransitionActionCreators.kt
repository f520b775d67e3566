/*
 * Builds redux action creators for transitions. Each one returns a function that takes the current
 * edit state and yields the action to dispatch, or null when nothing should change. Transitions
 * are keyed by position, the index of the clip they follow. Adding goes through buildTransitions,
 * clicking selects a timeline item of type 2, and changing the duration reads that selection back.
 */
package com.tencent.videocut.module.edit.main.transition

import android.widget.Toast
import app.config2.AppContextHolder
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.TimelineItem
import app.edit.action3.TransitionResultAction
import app.edit.core.StringResources
import app.edit.core2.Action
import app.edit.player.mapping.TransitionSelectExtra
import app.edit.state.EditState
import app.ui.ToastUtils
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.module.edit.main.timeline.createSelectItemAction
import com.tencent.videocut.reduxcore.Store
import java.util.UUID

private fun List<MediaClip>.buildTransitions(
    currentTransitions: List<TransitionModel>,
    applyAll: Boolean,
    transitionModel: TransitionModel
): List<TransitionModel> {
    // An index with no clip or no resource gives an empty id rather than failing.
    val getVideoId: (Int) -> String = { this.getOrNull(it)?.resource?.uuid ?: "" }
    // Applying to all discards the current list and makes one transition per gap between clips:
    // with 3 clips and the model at position 1, position 0 gets a fresh uuid and position 1 keeps
    // the model's uuid. An empty or single-clip list yields no transitions.
    return if (applyAll) {
        val clips = mutableListOf<TransitionModel>()
        val position = transitionModel.position
        this.forEachIndexed { index, mediaClip ->
            if (index == this.lastIndex) {
                return@forEachIndexed
            }

            val newId = if (position == index) {
                transitionModel.uuid
            } else {
                UUID.randomUUID().toString()
            }
            clips.removeAll { it.position == index }
            clips += transitionModel.copy(
                uuid = newId,
                position = index,
                isLandscape = mediaClip.isLandscapeClip(),
                videoId = getVideoId(index)
            )
        }
        clips
    } else {
        // Otherwise only the entry at the model's position is replaced and every other existing
        // transition is kept; a position with no clip gives isLandscape false and an empty video
        // id.
        val clips = currentTransitions.toMutableList()
        val position = transitionModel.position
        clips.removeAll { it.position == position }

        clips += transitionModel.copy(
            position = position,
            isLandscape = this.getOrNull(position).isLandscapeClip(),
            videoId = getVideoId(position)
        )
        clips
    }
}

/**
 * The built list goes through updateTransitionsForClips with the current clips before it is
 * wrapped in the result action.
 */
internal fun addTransitionActionCreator(
    model: TransitionModel,
    applyAll: Boolean
): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val allTransitions = state.mediaModel.mediaClips.buildTransitions(
        state.mediaModel.transitions,
        applyAll,
        model
    )
    TransitionResultAction(updateTransitionsForClips(allTransitions, state.mediaModel.mediaClips))
}

internal fun updateTransitionDurationActionCreator(
    duration: Long
): (EditState, Store<EditState>) -> Action? = { state, _ ->
    // 选中项类型 2 表示转场
    val transitionExtra = state.timeLineState.selectedItem.takeIf { it?.type == 2 }?.extra as? TransitionSelectExtra
    val result = if (transitionExtra != null) {
        var transitions = state.mediaModel.transitions.toMutableList()
        // The selection stores the transition's position as its index, so the match is by
        // position, not by list slot; no match yields no action.
        val pos = transitions.indexOfFirst { it.position == transitionExtra.index }
        if (pos >= 0) {
            val transitionModel = transitions[pos]
            transitionModel.copy(duration = duration).let { transitions[pos] = it }

            TransitionResultAction(transitions = transitions)
        } else {
            null
        }
    } else {
        null
    }

    result
}


/**
 * A square clip counts as landscape; a missing clip, resource or size counts as not landscape.
 */
private fun MediaClip?.isLandscapeClip() = this?.resource?.size?.let {
    it.height <= it.width
} ?: false


internal fun openTransitionPanelActionCreator(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    when (state.detailFragmentState.bottom.fragmentClass) {
        // Returns null when the transition panel is already the bottom fragment, so it is not
        // opened twice.
        TransitionPanelFragment::class.java -> null
        else -> OpenBottomDetailAction(TransitionPanelFragment::class.java)
    }
}

internal fun transitionClickActionCreator(
    id: String,
    index: Int
): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val allMediaClips = state.mediaModel.mediaClips
    val isFrontValid = isClipLongEnough(allMediaClips.getOrNull(index))

    if (!isFrontValid || !isClipLongEnough(allMediaClips.getOrNull(index + 1))) {
        // Both clips around the gap, at index and index + 1, must pass isClipLongEnough; otherwise
        // the user sees a toast and nothing is selected.
        ToastUtils.showToastResWithDuration(
            AppContextHolder.appContext,
            StringResources.transition_error_toast,
            Toast.LENGTH_SHORT
        )
        null
    } else {
        // Stored in the selection extra, with 0 when nothing was selected before.
        val lastSelectType = state.timeLineState.selectedItem?.type ?: 0
        createSelectItemAction(
            TimelineItem(
                id = id,
                type = 2,
                extra = TransitionSelectExtra(
                    index = index,
                    lastSelectType = lastSelectType
                )
            ),
            state.detailFragmentState
        )
    }
}
