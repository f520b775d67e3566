package app.edit.action

import app.edit.core2.Action

/**
 * @Description 移动内容
 */
data class TranslateContentAction(val transY: Float) : Action
