/*
 * Open action whose toast text is exactly the message given at construction.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core2.Action

open class MessageAction(
    private val msg: String
) : Action, ToastProvider {
    override val toastText: String get() {
        return msg
    }
}
