package com.tencent.videocut.module.edit.main.preview

import com.tencent.tav.router.core.Router
import app.draft.db.DraftService

/**
 * Calls DraftService only when z is true. Otherwise it returns without renaming.
 */
internal suspend fun renameCoverDraft(z: Boolean, mediaModelId: String, newCoverPath: String) {
    if (z) Router.getService(DraftService::class.java).renameDraft(mediaModelId, newCoverPath)
}
