/*
 * Tracks a draft's edit history in memory and mirrors each change to a temporary store in the
 * background. update, undo and redo move the history, drop any staged content and save the result
 * temporarily, while stage keeps content outside the history. save sends the staged content, or
 * else the current value, to the draft service and resets its history on success.
 */
package com.tencent.videocut.data

import app.draft.db.BoundedHistory
import app.draft.db.DraftContent
import app.draft.db.DraftHistory
import app.draft.db.DraftMmkvStore
import app.draft.db.DraftService
import app.draft.db.LinkedHistory
import app.util.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DraftContentHelper(
    initialData: DraftContent,
    private val tempPersist: DraftMmkvStore,
    private val draftService: DraftService
): DraftHistory {
    /**
     * Content from stage() that is not in the history; update, undo and redo reset it so that save
     * uses value.
     */
    private var pendingState: DraftContent? = null
    private val initialState = initialData
    private val history: BoundedHistory<DraftContent> = BoundedHistory(LinkedHistory(initialState), 100)

    private val scope = CoroutineScope(Dispatchers.IO)

    private val stagingEnabled = true

    override val value: DraftContent get() = history.snapshot().first

    // A light template without a path is dropped before comparing or persisting
    val snapshot: DraftContent
        get() = if (value.lightTemplateModel?.path.isNullOrEmpty()) {
            value.copy(lightTemplateModel = null)
        } else {
            value
        }

    override fun canGoBack(): Boolean = history.canUndo()

    override fun canGoForward(): Boolean = history.canRedo()

    /**
     * Compares JSON forms, so equal content counts as unchanged even when the objects differ; the
     * current side goes through snapshot, so a light template without a path is ignored there.
     */
    override fun hasChanges(): Boolean = JsonUtils.toJson(initialState) != JsonUtils.toJson(snapshot)

    override fun update(newState: DraftContent, replaceLatest: Boolean) {
        history.update(newState, replaceLatest)
        pendingState = null
        // The write runs on the IO dispatcher, and update returns without waiting for it.
        scope.launch {
            tempPersist.saveDraft(newState)
        }
    }

    override fun stage(newState: DraftContent) {
        pendingState = newState
        if (stagingEnabled) {
            scope.launch {
                tempPersist.saveDraft(newState)
            }
        }
    }

    override fun peekCurrent(): DraftContent {
        return history.snapshot().first
    }

    /**
     * Only the stored copies are cleared; the in-memory history and pendingState stay as they are.
     */
    override fun clear() {
        scope.launch {
            tempPersist.clearDraft()
            draftService.createHistory(null)
        }
    }

    override fun undo(): DraftContent {
        pendingState = null
        return history.undo().also { scope.launch { tempPersist.saveDraft(it) } }
    }

    override fun redo(): DraftContent {
        pendingState = null
        return history.redo().also { scope.launch { tempPersist.saveDraft(it) } }
    }

    override suspend fun save(id: String?) {
        // Example: stage(A) then save() persists A; stage(A), then undo(), then save() persists
        // the undo result.
        val toPersistDraft = if (!stagingEnabled) value else pendingState ?: value
        // A null id is passed as an empty string.
        val result = draftService.saveDraft(id.orEmpty(), toPersistDraft)
        if (result) draftService.createHistory(null)
    }
}
