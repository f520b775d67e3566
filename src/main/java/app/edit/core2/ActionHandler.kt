/*
 * Single entry point through which actions reach a handler.
 */
package app.edit.core2

interface ActionHandler {
    fun handle(action: Action)
}
