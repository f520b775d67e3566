package com.tencent.videocut.module.edit.main.preview

import com.tencent.tav.router.core.Router
import app.draft.db.DraftService

/**
 * Calls DraftService only when saved is true. Otherwise it returns without renaming.
 */
internal suspend fun renameCoverDraft(saved: Boolean, mediaModelId: String, newCoverPath: String) {
    if (saved) Router.getService(DraftService::class.java).renameDraft(mediaModelId, newCoverPath)
}
