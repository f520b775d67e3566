package app.edit.action3

import app.edit.action2.PreviewAction

/**
 * 清除过渡
 */
data class ClearTransitionAction(val position: Int) : EditAction3, PreviewAction
