/*
 * Router service contract for creating the default placeholder media model, recognizing it, and
 * producing a black bitmap.
 */
package app.draft.media

import android.graphics.Bitmap
import com.tencent.tav.router.core.IService
import com.tencent.videocut.model.MediaModel

interface MediaProvider : IService {
    fun createDefaultMediaModel(): MediaModel
    fun isTransparentPlaceholder(mediaModel: MediaModel): Boolean
    fun createBlackBitmap(): Bitmap
}
