/*
 * Declares a history of DraftContent values with commit and stage updates, back and forward moves,
 * change checks, clearing and a suspending save.
 */
package app.draft.db

/**
 * 草稿历史记录
 */
interface DraftHistory {
    val value: DraftContent

    suspend fun save(draftId: String? = "")
    fun hasChanges(): Boolean
    fun update(newValue: DraftContent, replaceLatest: Boolean = false)
    fun stage(newValue: DraftContent)
    fun peekCurrent(): DraftContent
    fun canGoBack(): Boolean
    fun canGoForward(): Boolean
    fun undo(): DraftContent
    fun redo(): DraftContent
    fun clear()
}
