/*
 * Fetches the draft history from the draft service through the router and saves it, doing nothing
 * when it is null; the save suspends.
 */
package com.tencent.videocut.module.contribute.main

import app.draft.db.DraftService
import com.tencent.tav.router.core.Router

internal suspend fun saveCurrentDraftHistory() {
    val draftHistory = Router.getService(DraftService::class.java).getDraftHistory()
    draftHistory?.save()
}
