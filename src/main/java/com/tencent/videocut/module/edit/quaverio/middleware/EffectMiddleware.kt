/*
 * Checks each edit action before it reaches the rest of the chain, dispatching extra actions for
 * effect actions as it goes. handleEffectAction reports whether it consumed the action, and only a
 * false result lets next run; every branch shown returns false, so each action still goes on. A
 * BundleAction may open the effect selection panel, a tab action dispatches an empty SelectAction,
 * and a SelectAction becomes a type 3 select-item action or a dispatchUnSelectWith call. State is
 * read through getState on each call and is not kept.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import android.os.Bundle
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.edit.main.effect.select.EffectSelectionFragment
import com.tencent.videocut.module.edit.main.timeline.createSelectItemAction
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectWith
import app.ui.ToastUtils
import app.base.editor.module.edit.R
import app.edit.state.EditState
import app.edit.core2.Action
import app.edit.action3.BundleAction
import app.edit.action3.EffectTabSelectAction as IdentifiedAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.SelectAction
import app.edit.action3.SelectItem
import app.edit.action3.TimelineTimeRange
import app.playback.sync.FrameTimeUtils

/**
 * Curried in three steps: dispatch and getState first, then next, then the action; dispatch sends
 * extra actions, while next hands on the current one.
 */
val effectMiddleware: ((Action) -> Unit, () -> EditState?) -> ((Action) -> Unit) -> (Action) -> Unit =
    { dispatch, getState ->
        { next ->
            { reAction ->
                val intercepted = handleEffectAction(reAction, getState, dispatch)
                // A true result would stop the action here.
                if (!intercepted) {
                    next(reAction)
                }
            }
        }
    }

private fun handleEffectAction(
    action: Action,
    getState: () -> EditState?,
    dispatch: (Action) -> Unit,
): Boolean = when (action) {
    is BundleAction -> performEffectAction(getState, {dispatch(it)}, action)
    is IdentifiedAction -> {
        // This sends a SelectAction with a null item, which takes the null-item path in
        // handleEffectSelection wherever it is handled.
        dispatch(SelectAction(null))
        false
    }
    is SelectAction -> {
        // With no state, selection handling is skipped, but the action still goes on.
        getState()?.let { handleEffectSelection(dispatch, it, action) }
        false
    }
    else -> false
}

/**
 * A null state, media model or list counts as empty, the same as an empty list.
 */
internal fun EditState?.isSpecialEffectsEmpty(): Boolean =
    this?.mediaModel?.specialEffects?.isEmpty() ?: true

private fun performEffectAction(
    getState: () -> EditState?,
    dispatch: (Action) -> Unit,
    action: BundleAction,
): Boolean {
    val editState = getState()
    // With no state, or when shouldUpdate says no, the toast is shown and no panel opens.
    if (editState == null || !FrameTimeUtils.shouldUpdate(editState)) {
        ToastUtils.showToastResWithDuration(
            Router.getAppContext(),
            R.string.text_effect_can_not_add,
            0,
        )
        return false
    }

    // The panel opens only while no special effects exist; with one or more effects, nothing is
    // dispatched.
    if (editState.isSpecialEffectsEmpty()) {
        // Falls back to an empty Bundle so the fragment always gets arguments.
        val bundle = action.bundle ?: Bundle()
        dispatch(
            OpenBottomDetailAction(
                EffectSelectionFragment::class.java,
                arguments = bundle,
            ),
        )
        return false
    }

    return false
}

fun handleEffectSelection(
    dispatch: (Action) -> Unit,
    editState: EditState,
    action: SelectAction,
) {
    val effectItem = action.item
    if (effectItem == null) {
        dispatchUnSelectWith(dispatch, editState)
        return
    }
    // An item already marked selected goes to the same call as a null item instead of being
    // selected again.
    if (effectItem.isSelected) {
        dispatchUnSelectWith(dispatch, editState)
        return
    }

    // Track type 3 marks a special effect selection on the timeline.
    val item = SelectItem(
        id = effectItem.id,
        type = 3,
        timeRange = TimelineTimeRange(startTime = 0, duration = 0),
        extra = effectItem.copy(isSelected = true),
    )
    // The select action is built against the current detail fragment state.
    dispatch(
        createSelectItemAction(
            item,
            editState.detailFragmentState,
        ),
    )
}
