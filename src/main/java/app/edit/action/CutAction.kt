package app.edit.action

import app.edit.core2.Action
import app.editor.state.Arguments

/**
 * 打开裁剪页的操作：content 是传给裁剪页的参数。
 */
interface CutAction : Action {
    val content: Arguments
}
