/*
 * Plain action carrying a volume value for the item with id.
 */
package app.edit.action3

import app.edit.core2.Action

data class ChangingPipVolumeAction(
    val id: String,
    val volume: Float
) : Action
