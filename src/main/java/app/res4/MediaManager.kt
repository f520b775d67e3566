package app.res4

/**
 * Media limits that a host app hands to the editor through AppConfigStore.mediaManager.
 */
interface MediaManager {
    fun getMaxDuration(): Int?

    fun release()
}
