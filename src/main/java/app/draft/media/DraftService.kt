/*
 * Declares the draft operations offered through the router as an IService: open a draft from its
 * metadata and config with a listener, save draft content, and release.
 */
package app.draft.media

import android.content.Context
import com.tencent.tav.router.core.IService
import com.tencent.videocut.data.DraftMetadata
import app.config2.DraftOpenConfig
import app.draft.db.DraftContent

/**
 *
 * @desc 草稿
 *
 */
interface DraftService : IService {

    companion object Holder

    fun release()

    fun openDraft(
        context: Context,
        draftMetadata: DraftMetadata,
        draftOpenConfig: DraftOpenConfig,
        listener: DraftOpenListener
    )

    fun saveDraft(context: Context, draftContent: DraftContent)
}
