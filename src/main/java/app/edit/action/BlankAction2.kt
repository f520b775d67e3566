/*
 * Declares an Action with no fields; it is not a data class, so equality is by identity.
 */
package app.edit.action

import app.edit.core2.Action

class BlankAction2 : Action
