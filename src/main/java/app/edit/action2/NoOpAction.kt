/*
 * Stateless Action with no fields or members; the empty body adds nothing.
 */
package app.edit.action2

import app.edit.core2.Action

class NoOpAction: Action {
}
