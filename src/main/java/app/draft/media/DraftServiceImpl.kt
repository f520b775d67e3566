/*
 * Provides DraftService, marked with the router's @Service annotation, by forwarding every call,
 * including the IService binder and lifecycle methods, unchanged to DraftOpenManager. The class
 * holds no state of its own, so opening, saving and releasing drafts all act on whatever
 * DraftOpenManager keeps.
 */
package app.draft.media

import android.content.Context
import android.os.IBinder
import android.os.IInterface
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.base.edit.draft.DraftOpenManager
import com.tencent.videocut.data.DraftMetadata
import app.config2.DraftOpenConfig
import app.draft.db.DraftContent

@Service
class DraftServiceImpl : DraftService {
    /**
     * DraftOpenManager is referenced as a single object, so every instance of this class shares
     * it.
     */
    private val draftOpenManager = DraftOpenManager

    override fun release() {
        draftOpenManager.release()
    }

    override fun openDraft(
        context: Context,
        draftMetadata: DraftMetadata,
        draftOpenConfig: DraftOpenConfig,
        listener: DraftOpenListener
    ) {
        draftOpenManager.openDraft(context, draftMetadata, draftOpenConfig, listener)
    }

    override fun saveDraft(context: Context, draftContent: DraftContent) {
        draftOpenManager.saveDraft(context, draftContent)
    }

    override fun asBinder(): IBinder? {
        return draftOpenManager.asBinder()
    }

    override fun getInterface(binder: IBinder): IInterface? {
        return draftOpenManager.getInterface(binder)
    }

    override fun onCreate() {
        draftOpenManager.onCreate()
    }

    override fun onDestroy() {
        draftOpenManager.onDestroy()
    }
}
