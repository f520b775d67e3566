/*
 * An action that pairs an id string with a volume Float value.
 */
package app.edit.action3

import app.edit.core2.Action

data class ChangingVideoVolumeAction(val id: String, val volume: Float) : Action
