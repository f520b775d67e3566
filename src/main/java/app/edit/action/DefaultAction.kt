package app.edit.action

import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core2.Action

/**
 * Also subclasses KeyFrameUtils, built with true, besides implementing three action interfaces.
 */
class DefaultAction : Action, ToastProvider, PreviewAction, KeyFrameUtils(true)
