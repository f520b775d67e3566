/*
 * Derives UndoRedoState from actions. DualFlagAction sets canUndo and canRedo from its two flags,
 * and the remaining listed actions toggle visibility of the top buttons. Actions not listed return
 * the current state, or the default when it is null. Branches are matched in order, so an action
 * that matches more than one type takes only the first matching branch.
 */
package app.animation.switchmap

import app.edit.action2.BaseEffectAction
import app.edit.action3.DualFlagAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.OpenFragmentAction
import app.edit.action3.PanelCloseWhenNoAddAction
import app.edit.action3.PanelCloseWithPausePlayAction
import app.edit.action3.SelectTimelineAction
import app.edit.core2.Action
import app.edit.state.UndoRedoState

/**
 * 处理撤销重做的状态
 */
fun reduceUndoRedoState(action: Action, state: UndoRedoState?): UndoRedoState {
    var curState = state ?: UndoRedoState()
    when (action) {
        is DualFlagAction -> {
            curState = curState.copy(
                canUndo = action.primaryFlag,
                canRedo = action.secondaryFlag
            )
        }

        is OpenFragmentAction -> {//顶部按钮消失
            // An OpenFragmentAction without a fragment class leaves visibility as it was.
            action.fragmentClass ?: return curState
            curState = curState.copy(visibility = false)
        }

        is OpenBottomDetailAction -> {//顶部按钮消失
            curState = curState.copy(visibility = false)
        }

        is SelectTimelineAction -> {
            if (action.closePanel) {//需要关面板，则关闭 panel 后 顶部按钮显示
                // A SelectTimelineAction that does not close the panel leaves visibility
                // unchanged.
                curState = curState.copy(visibility = true)
            }
        }

        is PanelCloseWithPausePlayAction, is PanelCloseWhenNoAddAction,
        is FragmentNavAction, is BaseEffectAction -> {//顶部按钮显示
            curState = curState.copy(visibility = true)
        }
    }
    return curState
}
