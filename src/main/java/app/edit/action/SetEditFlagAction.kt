/*
 * Passes flag to FlagAction unchanged and adds secondFlag, which defaults to true.
 */
package app.edit.action

class SetEditFlagAction(flag: Boolean, val secondFlag: Boolean = true) : FlagAction(flag)
