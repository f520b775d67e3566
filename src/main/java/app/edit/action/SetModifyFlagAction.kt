/*
 * Passes flag to FlagAction unchanged and requires secondFlag explicitly, since it has no default.
 */
package app.edit.action

class SetModifyFlagAction(flag: Boolean, val secondFlag: Boolean) : FlagAction(flag)
