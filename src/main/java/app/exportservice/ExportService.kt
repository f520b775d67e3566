package app.exportservice

import android.content.Context
import com.tencent.tav.router.core.IService
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.model.MediaModel

interface ExportService : IService {
    fun initialize(context: Context, appId: String)
    fun isAvailable(): Boolean
    /**
     * Told how an export goes: its progress, the zip file it made, or why it failed.
     */
    interface ExportParams {
        fun onFailed(err: String) {}
        fun onProgress(progress: Int) {}
        fun onSuccess(zipFile: String) {}
    }
    /**
     * Suspends, so callers need a coroutine; nothing is returned from this call.
     */
    suspend fun exportMedia(srcPath: String, duration: Long, mediaModel: MediaModel, renderModel: RenderModel, exportParams: ExportParams)
}
