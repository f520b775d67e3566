package app.edit.action

import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core2.Action

/**
 * 重置
 */
class ResetAction : Action, ToastProvider, PreviewAction
