package app.edit.action

import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core2.Action

/**
 * Implements three action interfaces and carries no data.
 */
class DefaultAction : Action, ToastProvider, PreviewAction
