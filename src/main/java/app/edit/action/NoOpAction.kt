package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action

/**
 * 什么都不做
 */
class NoOpAction : Action

/**
 * 空Action
 */
class NoopAction : Action, ToastProvider
