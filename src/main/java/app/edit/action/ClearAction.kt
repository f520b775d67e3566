package app.edit.action

import app.edit.core2.Action

/**
 * 清除
 */
class ClearAction : Action
