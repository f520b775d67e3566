/*
 * Action tagged as clearing a filter, carrying the id it refers to.
 */
package app.edit.action3

import app.edit.core2.Action

data class ClearInvalidFilterAction(val id: String) : FilterClearMarker, Action
