/*
 * Builds a placeholder media model whose only clip is a transparent PNG, produces a black bitmap,
 * and recognizes that placeholder again. Both images are copied from assets into the app's files
 * directory on first need and reused afterwards. The file path that createDefaultMediaModel puts
 * into the clip is the same path isTransparentPlaceholder compares against, so the two methods
 * must keep using the same file name.
 */
package app.draft.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.RatioType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.utils.FileUtils
import app.config2.AppContextHolder
import java.io.File
import java.util.UUID

@Service(mode = Service.Mode.LAZY_SINGLETON)
class DefaultMediaProvider : MediaProvider {

    override fun onCreate() {
    }

    override fun createDefaultMediaModel(): MediaModel {
        val basePath = File(AppContextHolder.appContext.filesDir, "bg_transparent.png").path
        // An existing file is reused; otherwise the asset is copied. If the copy fails the clip
        // gets an empty path, and such a model is then not recognized by isTransparentPlaceholder
        // because the path no longer matches.
        val bgPath = if (FileUtils.isFileExist(basePath)) {
            basePath
        } else if (FileUtils.copyAssetFile(AppContextHolder.appContext, "bg_transparent.png", basePath)) {
            basePath
        } else {
            ""
        }
        // The background is a 1280 by 720 solid black fill with the ORIGINAL ratio type, so the
        // placeholder shows black behind the transparent image.
        val backgroundModel = BackgroundModel(
            "DEFAULT_EMPTY_TRACK_COLOR_BACKGROUND_ID",
            SizeF(1280f, 720f),
            BackgroundFillMode.SOLID_COLOR,
            "#000000",
            ratioType = RatioType.ORIGINAL
        )
        // Each call creates a new random resource id, so two default models never share a clip
        // resource id.
        return MediaModel(
            mediaClips = listOf(
                MediaClip(
                    ResourceModel(
                        resId = UUID.randomUUID().toString(),
                        mediaType = MediaType.IMAGE,
                        orgRes = SelectRangeRes(path = bgPath, endTime = 3333L)
                    )
                )
            ),
            backgroundModel = backgroundModel
        )
    }

    override fun createBlackBitmap(): Bitmap {
        val context = AppContextHolder.appContext
        val filePath = File(context.filesDir, "bg_black.png").path
        // The asset is copied only when the file is missing, and the copy result is not checked
        // before decoding.
        if (!FileUtils.isFileExist(filePath)) {
            FileUtils.copyAssetFile(context, "bg_black.png", filePath)
        }
        return BitmapFactory.decodeFile(File(context.filesDir, "bg_black.png").path)
    }

    override fun isTransparentPlaceholder(mediaModel: MediaModel): Boolean {
        val videos = mediaModel.mediaClips
        return isTransparentPlaceholder(videos)
    }

    /**
     * Returns true only for exactly one clip whose original resource path equals the transparent
     * PNG path. An empty list or two or more clips give false, and a clip with a null resource
     * gives false.
     */
    fun isTransparentPlaceholder(videos: List<MediaClip>): Boolean {
        val context = AppContextHolder.appContext
        if (videos.size == 1) {
            return videos.any { it.resource?.orgRes?.path == File(context.filesDir, "bg_transparent.png").path }
        }
        return false
    }
}
