/*
 * A plain class rather than a data class, so two instances are equal only when they are the same
 * object.
 */
package app.edit.action3

import app.edit.core2.Action

class UpdateFlagAction(val enabled: Boolean) : Action
