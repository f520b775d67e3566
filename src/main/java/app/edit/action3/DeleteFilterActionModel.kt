/*
 * Holds a required filter id and a videoId that callers may omit.
 */
package app.edit.action3

data class DeleteFilterActionModel(
    val id: String,
    val videoId: String = ""
)
