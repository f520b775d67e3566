package app.edit.action

import app.edit.core2.Action

/**
 * Hides the selection border and clears the sticker selection.
 */
class CancelBorderAction : Action
