package app.exportservice

import android.content.Context
import com.tencent.tav.router.core.IService
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.model.MediaModel

interface ExportService : IService {
    fun initialize(context: Context, appId: String)
    fun isAvailable(): Boolean
    /**
     * Empty marker type; implementations define the actual export settings.
     */
    interface ExportParams
    /**
     * Suspends, so callers need a coroutine; nothing is returned from this call.
     */
    suspend fun exportMedia(srcPath: String, duration: Long, mediaModel: MediaModel, renderModel: RenderModel, exportParams: ExportParams)
}
