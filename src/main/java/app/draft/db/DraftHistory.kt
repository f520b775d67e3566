package app.draft.db

/**
 * 草稿历史记录
 */
interface DraftHistory {
    /**
     * draftId defaults to an empty string when the caller supplies none.
     */
    suspend fun save(draftId: String = "")
    fun hasChanges(): Boolean
    fun replace(value: DraftContent)
    fun update(newValue: DraftContent, save: Boolean = false)
    fun canGoBack(): Boolean
    fun canGoForward(): Boolean
    fun goBack(): DraftContent
    fun goForward(): DraftContent
    fun getValue(): DraftContent
    fun getPreviousValue(): DraftContent
    fun clear()
}
