package app.edit.action

import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core2.Action

/**
 * Dispatched when a recording starts.
 */
class StartRecordAction : Action, ToastProvider, PreviewAction
