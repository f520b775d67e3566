package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action

/**
 * 空Action
 */
class NoopAction : Action, ToastProvider
