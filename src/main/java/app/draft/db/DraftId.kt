/*
 * Wraps a draft's string ID; equality compares that string.
 */
package app.draft.db

data class DraftId(
    val id: String
)
