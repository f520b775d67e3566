/*
 * Timeline action with edit marker; implementers must supply a title string.
 */
package app.edit.action3

interface NamedAction : TimelineAction, EditMarker {

    fun getTitle(): String
}
