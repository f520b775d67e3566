/*
 * Builds timeline select and unselect actions from edit state, either directly or as creator
 * lambdas that receive the current state and the store. Unselecting gives no action when nothing
 * is selected, so the dispatch helpers then do nothing.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.DetailFragmentState
import app.edit.state.EditState
import app.edit.action3.SelectTimelineAction
import app.edit.action3.TimelineItem
import app.edit.action3.UnSelectTimelineAction
import app.animation.switchmap.isSelectable
import app.edit.core2.Action
import app.edit.core2.ReduxStore
import com.tencent.videocut.reduxcore.Store

/**
 * 还原轨道的状态
 */
fun unSelectTimeline(): (EditState, Store<EditState>) -> Action? {
    return { state, _ ->
        createUnSelectAction(state)
    }
}

fun Store<EditState>.dispatchUnSelectTimeline() {
    createUnSelectAction(state)?.let { dispatch(it) }
}

fun createUnSelectAction(state: EditState): UnSelectTimelineAction? {
    return state.timeLineState.selectedItem?.let { UnSelectTimelineAction(it) }
}

fun dispatchUnSelectWith(dispatch: (Action) -> Unit, state: EditState) {
    createUnSelectAction(state)?.let(dispatch)
}

/**
 * 选择一个轨道元素
 */
fun createSelectItemAction(item: TimelineItem<*>, state: DetailFragmentState): SelectTimelineAction {
    // The selectable flag is fixed from the detail fragment state at the moment the action is
    // created.
    return SelectTimelineAction(item, isSelectable(item, state))
}

/**
 * The store argument is ignored, and only the state's detail fragment state is read.
 */
fun selectTimelineActionCreator(item: TimelineItem<*>): (EditState, ReduxStore<EditState>) -> Action = { state, _ ->
    createSelectItemAction(item, state.detailFragmentState)
}
