/*
 * A stateless Action; not a data class, so equality is by identity.
 */
package app.edit.action

import app.edit.core2.Action

class BlankAction : Action
