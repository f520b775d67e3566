package app.edit.action

import app.edit.core2.Action

// The parent flag holds the inverse of this value
class ChangeEditFlagAction(val enabled: Boolean = false) : FlagAction(!enabled), Action
