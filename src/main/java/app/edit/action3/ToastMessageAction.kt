/*
 * Adds no behaviour to MessageAction; it only gives the message another type.
 */
package app.edit.action3

class ToastMessageAction(
    msg: String
) : MessageAction(msg)
