/*
 * Works out the transition list after an edit action. Actions that replace the clip list pass
 * their new clips to remapTransitions. Rate changes and cuts instead go through
 * updateTransitionsForClips. A result action supplies the list outright, a clear action drops
 * transitions at one position, and DefaultAction empties the list. Branches are tried in order, so
 * an action that is also a MediaClipListProvider takes that branch before the delete, reorder,
 * copy, divide or freeze branches.
 */
package com.tencent.videocut.module.edit.quaverio.reducer

import app.edit.action3.ChangingVideoRateAction
import app.edit.action3.ClearTransitionAction
import app.edit.action3.AddClipAction
import app.edit.action3.ClipCutAction
import app.edit.action3.ClipReorderAction
import app.edit.action3.CopyVideoAction
import app.edit.action3.DefaultAction
import app.edit.action3.DeleteVideoAction
import app.edit.action3.DivideVideoAction
import app.edit.action3.FreezeVideoAction
import app.edit.action3.MediaClipListProvider
import app.edit.action3.TransitionResultAction
import app.edit.core2.Action
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.module.edit.main.transition.remapTransitions
import com.tencent.videocut.module.edit.main.transition.updateTransitionsForClips

fun reduceTransitions(
    action: Action,
    transitions: List<TransitionModel>,
    mediaModel: MediaModel
): List<TransitionModel> {
    val mediaClips = mediaModel.mediaClips
    return when (action) {
        is TransitionResultAction -> {
            action.transitions
        }

        is ChangingVideoRateAction -> {
            // Uses the clips already in the media model, because this action carries no clip list
            // of its own.
            updateTransitionsForClips(transitions, mediaClips)
        }

        is ClipCutAction -> {
            updateTransitionsForClips(transitions, action.list)
        }

        is AddClipAction -> {
            remapTransitions(transitions, action.list)
        }

        is MediaClipListProvider -> {
            remapTransitions(transitions, action.mediaClips)
        }

        is DeleteVideoAction -> {
            remapTransitions(transitions, action.list)
        }


        is ClipReorderAction -> {
            remapTransitions(transitions, action.list)
        }

        is CopyVideoAction -> {
            remapTransitions(transitions, action.list)
        }

        is DivideVideoAction -> {
            remapTransitions(transitions, action.list)
        }

        is FreezeVideoAction -> {
            remapTransitions(transitions, action.list)
        }

        is ClearTransitionAction -> {
            // Filters the media model's own transition list, not the transitions argument.
            handleClearTransitionAction(mediaModel.transitions, action)
        }

        is DefaultAction -> {
            // A default action resets transitions to an empty list.
            listOf()
        }

        else -> transitions
    }
}

fun handleClearTransitionAction(
    list: List<TransitionModel>,
    action: ClearTransitionAction
): MutableList<TransitionModel> {
    // Copies the list so the input is not mutated, then removes every entry at the given position,
    // duplicates included. For example, positions [0, 1, 1] cleared at 1 leave [0]; if nothing
    // matches, an equal copy is returned.
    val mList = list.toMutableList()
    mList.removeAll { it.position == action.position }
    return mList
}
