/*
 * MessageAction subclass adding nothing; toast text is the given message.
 */
package app.edit.action3

class TipMessageAction(
        msg : String
) : MessageAction(msg)
