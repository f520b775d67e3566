/*
 * Watches for a placeholder edit action and, when one arrives, dispatches a request to open the
 * background panel in the bottom detail area. Every action, including that one, is then forwarded
 * unchanged. The state getter is ignored.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import com.tencent.videocut.module.edit.main.background.BackgroundPanelFragment
import app.edit.state.EditState
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.PlaceholderEditAction
import app.edit.core2.Action

// 背景相关action
val backgroundMiddleware = { dispatch: (Action) -> Unit, _: () -> EditState? ->
    { nextDispatch: (Action) -> Unit ->
        { action: Action ->
            when (action) {
                is PlaceholderEditAction -> dispatchBackgroundPanel(dispatch)
            }
            // The open-panel action is dispatched before the placeholder action is forwarded.
            nextDispatch(action)
        }
    }
}

private fun dispatchBackgroundPanel(dispatch: (Action) -> Unit) {
    dispatch(OpenBottomDetailAction(BackgroundPanelFragment::class.java))
}
