/*
 * Supplies toast text; implementers that don't override toastText get "unknown".
 */
package app.edit.action2

interface ToastProvider {
    val toastText: String
        get() = "unknown"
}
