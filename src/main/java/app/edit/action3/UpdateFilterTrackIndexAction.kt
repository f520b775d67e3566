/*
 * An action that carries a filterId string and an integer trackIndex.
 */
package app.edit.action3

import app.edit.core2.Action

data class UpdateFilterTrackIndexAction(val filterId: String, val trackIndex: Int) : Action
