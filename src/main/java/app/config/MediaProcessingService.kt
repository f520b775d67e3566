/*
 * Router service contract to open a path and to process a possibly null media model in a
 * coroutine, reporting the outcome through success or error callbacks.
 */
package app.config

import android.content.Context
import com.tencent.tav.router.core.IService
import com.tencent.videocut.model.MediaModel

interface MediaProcessingService : IService {
    fun openPath(context: Context, path: String)

    suspend fun processMedia(model: MediaModel?, callback: ProcessingCallback)

    interface ProcessingCallback {
        fun onSuccess(message: String)
        fun onError(message: String)
    }
}
