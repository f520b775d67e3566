/*
 * Produces cover image files. createCoverImage decodes a source image, cuts a centred region of
 * the render aspect found by calculateCropSize, rotates it by the file's orientation and saves it.
 * saveCover writes a given bitmap as JPEG at quality 100. Both get their target path from
 * buildCoverPath, which gives the directory, a separator and the resolved name plus ".jpeg", or ""
 * when no name resolves.
 */
package video.export.cover

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.TextUtils
import com.tencent.logger.Logger
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.utils.BitmapUtil
import app.util.PathUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

object CoverUtils {
    // 计算中心裁剪区域
    fun calculateCropSize(renderSizeF: SizeF, sourceSize: SizeF): SizeF {
        // This returns the largest area of the source that has the render aspect ratio. With a
        // 0.5625 render and a 1920x1080 source, the source is wider, so the result is 607.5x1080.
        // With a render of 1 and a 1080x1920 source, the result is 1080x1080.
        val renderRatio = renderSizeF.width / renderSizeF.height
        val sourceRation = sourceSize.width / sourceSize.height
        return if (sourceRation >= renderRatio) {
            // 以高为基准
            SizeF(renderRatio * sourceSize.height, sourceSize.height)
        } else if (renderRatio > 0) {
            // 以宽为基准
            SizeF(sourceSize.width, sourceSize.width / renderRatio)
        } else {
            // This is reached only when renderRatio is not positive (or NaN), and the render size
            // is then returned unchanged.
            renderSizeF
        }
    }

    fun createCoverImage(
        directoryPath: String,
        originPath: String,
        coverId: String,
        renderRatio: Float
    ): String? {
        // 调整原始图片大小，裁成render比例/旋转
        val originBitmap = BitmapFactory.decodeFile(originPath) ?: return null

        val path = buildCoverPath(directoryPath, coverId)
        // renderRatio is used as a width over a height of 1, so only the ratio matters.
        val cropSize = calculateCropSize(
            SizeF(width = renderRatio, height = 1f),
            SizeF(originBitmap.width.toFloat(), originBitmap.height.toFloat())
        )
        val orientationInfo = BitmapUtil.getOrientationInfo(originPath)
        val matrix = Matrix().apply {
            postRotate(orientationInfo.degree, 0.5f, 0.5f)
        }
        // The offsets centre the crop; for 1920x1080 cut to 607.5 wide, x = (1920 - 607.5) / 2 =
        // 656.
        val coverBitmap = Bitmap.createBitmap(
            originBitmap,
            ((originBitmap.width - cropSize.width) / 2f).toInt(),
            ((originBitmap.height - cropSize.height) / 2f).toInt(),
            cropSize.width.toInt(),
            cropSize.height.toInt(),
            matrix,
            false
        )
        BitmapUtil.saveBitmap(path, coverBitmap)
        // The cropped bitmap is recycled once it is saved, so it must not be used after this call.
        coverBitmap.recycle()
        return path
    }

    /**
     * The lock on the object serialises concurrent saves.
     */
    @Synchronized
    fun saveCover(directoryPath: String, coverId: String, bitmap: Bitmap?): String {
        val path = buildCoverPath(directoryPath, coverId)

        if (bitmap == null || bitmap.isRecycled) {
            Logger.d("CoverUtils", "attention\uff01 attention\uff01 attention\uff01 receive empty bitmap")
            return ""
        }
        // A missing or unwritable path gives "", and other exceptions reach the caller.
        return try {
            // use closes the stream even if compress throws.
            FileOutputStream(File(path)).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            path
        } catch (e: FileNotFoundException) {
            Logger.d("CoverUtils", e)
            ""
        }
    }

    fun buildCoverPath(directoryPath: String, id: String): String {
        val coverFileName = getCoverFileName(id)
        // An id that PathUtils cannot resolve to a non-empty name gives an empty path.
        val coverPath = if (coverFileName != null) {
            directoryPath + File.separator + coverFileName
        } else {
            ""
        }
        return coverPath
    }

    private fun getCoverFileName(id: String): String? {
        var name = PathUtils.resolveName(id) ?: ""
        if (TextUtils.isEmpty(name)) {
            return null
        }
        name += ".jpeg"
        return name
    }

}
