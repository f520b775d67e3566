/*
 * Transition group record: display name, group id and material string list.
 */
package app.edit.player.mapping

data class TransitionGroupResData(
    val name: String,
    val groupId: String,
    val materials: List<String>,
)
