package quaverio.action

import app.edit.core2.Action

/**
 * 取消生成封面
 */
data class CancelGenerateCover(val uuid: String) : Action
