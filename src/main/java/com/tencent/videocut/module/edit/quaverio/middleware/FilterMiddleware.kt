/*
 * Wraps the action chain with filter handling on both sides of next, which runs for every action.
 * Before it, a menu click may open the filter panel and a trim action selects its filter. After
 * it, state is read again through getState, and model, draft and processor actions refresh or
 * clear the filter selection. Filter selection means a timeline selection of type 5 whose extra is
 * FilterSelectedData, built only by createFilterSelectAction. In each when only the first matching
 * branch runs, so an action matching two types gets one handler.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import android.os.Bundle
import com.tencent.logger.Logger
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment
import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum
import com.tencent.videocut.module.edit.main.filter.model.FilterSelectedTriggerEnum
import com.tencent.videocut.module.edit.main.timeline.createSelectItemAction
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectWith
import app.filter.model.FilterSelectedData
import app.edit.state.EditState
import app.edit.action3.DraftActionProvider
import app.edit.action3.EffectModelAction
import app.edit.action3.FilterAction
import app.edit.action3.FilterMenuClickAction
import app.edit.action3.FilterModelAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.ProcessorAction
import app.edit.action3.SelectItem
import app.edit.core2.Action
import app.edit.action3.TrimFilterAction

/**
 * dispatch sends new actions, and next forwards the current one.
 */
val filterMiddleware: ((Action) -> Unit, () -> EditState?) -> ((Action) -> Unit) -> (Action) -> Unit =
    { dispatch, getState ->
        { next ->
            { reAction ->
                when (reAction) {
                    is FilterMenuClickAction -> showFilterPanel(getState, dispatch, reAction)
                    is FilterAction -> dispatchFilterSelectAction(reAction, getState, dispatch)
                }
                next(reAction)
                // These handlers run after next returns, so getState gives the state read after
                // the action has gone on.
                when (reAction) {
                    is EffectModelAction -> dispatchFilterTabAction(reAction, getState, dispatch)
                    is FilterModelAction -> selectTimelineIfFilterType(getState, dispatch)
                    is DraftActionProvider -> dispatchFilterSubAction(reAction, getState, dispatch)
                    is ProcessorAction -> dispatchFilterAdjustAction(reAction, getState, dispatch)
                }
            }
        }
    }

private fun showFilterPanel(
    getState: () -> EditState?,
    dispatch: (Action) -> Unit,
    action: FilterMenuClickAction,
) {
    val editState = getState()
    // The panel opens only when there is no state or no filter models; otherwise this does
    // nothing.
    if (editState == null || editState.mediaModel.filterModels.isEmpty()) {
        val bundle = Bundle().apply {
            // The tab type goes in first and putAll follows, so a caller bundle carrying the key
            // FilterTabType overrides FILTER.
            putParcelable("FilterTabType", FilterTabTypeEnum.FILTER)
            action.bundle?.let { putAll(it) }
        }
        dispatch(
            OpenBottomDetailAction(
                FilterPanelFragment::class.java,
                arguments = bundle,
            ),
        )
    }
}

/**
 * A null state, media model or list counts as empty.
 */
fun EditState?.isFilterModelsEmpty(): Boolean =
    this?.mediaModel?.filterModels?.isEmpty() ?: true

// Only a selection on the filter track (type 5) carries filter data.
fun EditState?.getSelectedFilter(): FilterSelectedData? =
    (this?.timeLineState?.selectedTimeline?.takeIf { it.type == 5 }?.extra as? FilterSelectedData)

private fun dispatchFilterSelectAction(
    action: FilterAction,
    getState: () -> EditState?,
    dispatch: (Action) -> Unit,
) {
    createFilterAction(action, getState)?.let { dispatch(it) }
}

/**
 * The extra uses FILTER for both tab and trigger, and type 5 lets getSelectedFilter read that
 * extra back.
 */
fun createFilterSelectAction(
    editState: EditState,
    actionId: String,
): Action {
    Logger.d("FilterMiddleware", "createFilterSelectAction actionId = $actionId")
    val selectItem = SelectItem(
        id = actionId,
        type = 5,
        extra = FilterSelectedData(
            actionId,
            FilterTabTypeEnum.FILTER,
            FilterSelectedTriggerEnum.FILTER,
        ),
    )
    return createSelectItemAction(
        selectItem,
        editState.detailFragmentState,
    )
}

private fun EditState?.getFilterTrackType(): Int {
    // With no state or no selection this gives 0, which never matches the filter type 5.
    return this?.timeLineState?.selectedTimeline?.type ?: 0
}

private fun dispatchFilterTabAction(
    action: EffectModelAction,
    getState: () -> EditState?,
    dispatch: (Action) -> Unit,
) {
    val editState = getState() ?: return
    // Only a model with an empty videoId becomes a filter selection.
    if (action.model.videoId.isNotEmpty()) return
    // The model id becomes both the select item id and the FilterSelectedData id.
    dispatch(createFilterSelectAction(editState, action.model.id))
}

private fun selectTimelineIfFilterType(
    getState: () -> EditState?,
    dispatch: (Action) -> Unit,
) {
    // When the filter track is selected, state is fetched again and handed to
    // dispatchUnSelectWith; any other selection is left alone.
    if (getState().getFilterTrackType() == 5) {
        getState()?.let { dispatchUnSelectWith(dispatch, it) }
    }
}

fun createFilterAction(
    action: FilterAction,
    getState: () -> EditState?,
): Action? {
    // A null state or a non-trim action gives null, and the caller then dispatches nothing.
    val editState = getState() ?: return null
    // Only an action that carries a filter model (a trim) selects that filter.
    val id = (action as? TrimFilterAction)?.editModel?.id ?: return null
    return createFilterSelectAction(editState, id)
}

private fun dispatchFilterSubAction(
    action: DraftActionProvider,
    getState: () -> EditState?,
    dispatch: (Action) -> Unit,
) {
    val editState = getState() ?: return
    // Re-selects only when a filter is already selected, so other selections are not replaced.
    if (editState.getFilterTrackType() != 5) return
    dispatch(createFilterSelectAction(editState, action.source.id))
}

private fun dispatchFilterAdjustAction(
    action: ProcessorAction,
    getState: () -> EditState?,
    dispatch: (Action) -> Unit,
) {
    val editState = getState() ?: return
    if (editState.getFilterTrackType() != 5) {
        return
    }
    // Unlike the draft case, the new selection id comes from the source's replaceId.
    dispatch(createFilterSelectAction(editState, action.source.replaceId))
}
