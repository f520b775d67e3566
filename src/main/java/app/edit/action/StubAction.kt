/*
 * An Action class with an empty body, no state and identity equality.
 */
package app.edit.action

import app.edit.core2.Action

class StubAction : Action {
}
