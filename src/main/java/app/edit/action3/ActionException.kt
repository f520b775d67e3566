/*
 * Declares an action type that only forwards its message string to MessageAction.
 */
package app.edit.action3

class ActionException(msg: String) : MessageAction(msg)
