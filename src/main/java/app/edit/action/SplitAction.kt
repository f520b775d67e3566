package app.edit.action

import app.edit.core2.Action

/**
 * 切分操作，无额外参数
 */
class SplitAction : Action
