/*
 * Middleware that, for each action, first dispatches any selection change tied to it and then
 * always forwards the action to the next handler. Select and unselect actions become a
 * SelectStateChangeAction carrying the item or null. Audio deletion and idle or no-op preview
 * actions clear the selection through dispatchUnSelectWith, using the current state. Opening the
 * transition panel clears it directly, as do closing a panel or pressing back while no exclusive
 * menu is on top. findClipAt separately finds the clip that covers a given time.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import app.edit.state.EditState
import app.edit.action3.DeleteAudioAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.MenuBackClickAction
import app.edit.action3.PanelCloseWhenNoAddAction
import app.edit.action3.SelectStateChangeAction
import app.edit.action3.SelectTimelineAction
import app.edit.action3.UnSelectTimelineAction
import app.edit.menu.scene.MenuStackChecker
import app.edit.action2.IdleAction
import app.edit.action2.NoOpPreviewAction
import app.edit.core2.Action
import app.timeline.model.ClipModel
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectWith
import com.tencent.videocut.module.edit.main.transition.TransitionPanelFragment

/**
 * The extra dispatches run before next(reAction), so selection updates reach the store ahead of
 * the action that caused them.
 */
internal val timelineMiddleware: (
    (Action) -> Unit,
    () -> EditState?
) -> ((Action) -> Unit) -> (Action) -> Unit = { dispatch, getState ->
    { next ->
        { reAction ->
            when {
                reAction is UnSelectTimelineAction -> {
                    dispatch(SelectStateChangeAction(null))
                }
                reAction is SelectTimelineAction -> {
                    val selectModel = reAction.item
                    dispatch(SelectStateChangeAction(selectModel))
                }

                reAction is DeleteAudioAction -> {
                    // Nothing is dispatched when no state is available.
                    getState()?.let { dispatchUnSelectWith(dispatch, it) }
                }


                reAction is FragmentNavAction -> {
                    getState()?.let {
                        when (reAction.fragmentClass) {
                            TransitionPanelFragment::class.java -> {
                                dispatch(SelectStateChangeAction(null))
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    }
                }


                reAction is PanelCloseWhenNoAddAction ||
                        reAction is MenuBackClickAction -> {
                    // Unlike the other state-dependent branches, this one passes the state on even
                    // when it is null and leaves that case to MenuStackChecker.
                    if (!MenuStackChecker.isExclusiveMenuOnTop(getState())) {
                        dispatch(SelectStateChangeAction(null))
                    }
                }


                reAction is IdleAction || reAction is NoOpPreviewAction -> {
                    getState()?.let { dispatchUnSelectWith(dispatch, it) }
                }
            }
            next(reAction)
        }
    }
}

fun findClipAt(
    curTime: Long,
    clipModels: List<ClipModel>
): ClipModel? {
    // Both ends of the range are inclusive. A clip starting at 1000 with duration 500 covers
    // 1000..1500, so at time 1500 both it and a clip starting at 1500 match, and the one earlier
    // in the list wins. No match or an empty list gives null.
    return clipModels.firstOrNull { clip ->
        curTime in clip.timeData.startTime..clip.timeData.startTime + clip.timeData.duration
    }
}
