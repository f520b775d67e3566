package com.tencent.videocut.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.media.Image
import android.util.SizeF
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Image file helpers: sizes, orientation, decoding at a bounded size, cropping and saving.
 */
object BitmapUtil {

    /** The EXIF rotation of an image, in degrees clockwise. */
    data class OrientationInfo(val degree: Float)

    /** (width, height) of the image at [path] as stored, or (0, 0) when it can't be read. */
    @JvmStatic
    fun getImageSize(path: String?): Pair<Int, Int> {
        if (path.isNullOrEmpty()) return 0 to 0
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return max(options.outWidth, 0) to max(options.outHeight, 0)
    }

    @JvmStatic
    fun getOrientationInfo(path: String?): OrientationInfo {
        if (path.isNullOrEmpty()) return OrientationInfo(0f)
        val degree = try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: Exception) {
            0f
        }
        return OrientationInfo(degree)
    }

    /**
     * Decodes [path] so that its longer side is at most [maxSide] pixels (a smaller image keeps its
     * size). Null when it can't be decoded.
     */
    @JvmStatic
    fun loadThumbnail(maxSide: Int, path: String?): Bitmap? {
        val (width, height) = getImageSize(path)
        if (width <= 0 || height <= 0) return null
        var sample = 1
        while (maxSide > 0 && max(width, height) / (sample * 2) >= maxSide) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val longSide = max(bitmap.width, bitmap.height)
        if (maxSide <= 0 || longSide <= maxSide) return bitmap
        val scale = maxSide.toFloat() / longSide
        val scaled = Bitmap.createScaledBitmap(
            bitmap,
            max((bitmap.width * scale).roundToInt(), 1),
            max((bitmap.height * scale).roundToInt(), 1),
            true
        )
        if (scaled != bitmap) bitmap.recycle()
        return scaled
    }

    /** Writes [bitmap] to [savePath]; returns the path, or null when writing fails. */
    @JvmStatic
    @JvmOverloads
    fun saveBitmap(
        savePath: String,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100
    ): String? {
        return try {
            val file = File(savePath)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(format, quality, it) }
            savePath
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Cuts [rect] (in image pixels) out of the image at [srcPath], scales it to [targetSize] and
     * saves it as PNG at [outPath]. Returns [outPath], or null when any step fails.
     */
    @JvmStatic
    fun cropAndSave(srcPath: String, rect: Rect, outPath: String, targetSize: SizeF): String? {
        val source = BitmapFactory.decodeFile(srcPath) ?: return null
        val crop = Rect(rect).apply {
            if (!intersect(0, 0, source.width, source.height)) {
                source.recycle()
                return null
            }
        }
        val matrix = Matrix()
        if (targetSize.width > 0 && targetSize.height > 0) {
            matrix.setScale(targetSize.width / crop.width(), targetSize.height / crop.height())
        }
        val result = Bitmap.createBitmap(source, crop.left, crop.top, crop.width(), crop.height(), matrix, true)
        val saved = saveBitmap(outPath, result)
        if (result != source) result.recycle()
        source.recycle()
        return saved
    }

    @JvmStatic
    fun cropBitmap(srcPath: String, rect: Rect, outPath: String, targetSize: SizeF): String? =
        cropAndSave(srcPath, rect, outPath, targetSize)

    @JvmStatic
    fun cropImage(srcPath: String, rect: Rect, outPath: String, targetSize: SizeF): String? =
        cropAndSave(srcPath, rect, outPath, targetSize)

    /** The app icon, for notifications. */
    @JvmStatic
    fun getNotificationIcon(context: Context): Int = context.applicationInfo.icon

    /** Copies the first plane of an RGBA_8888 [image] into a bitmap of the image size. */
    @JvmStatic
    fun imageToBitmap(image: Image): Bitmap {
        val width = image.width
        val height = image.height
        val plane = image.planes[0]
        val pixelStride = plane.pixelStride
        val rowPadding = plane.rowStride - pixelStride * width
        val padded = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888)
        padded.copyPixelsFromBuffer(plane.buffer)
        image.close()
        val bitmap = Bitmap.createBitmap(padded, 0, 0, width, height)
        if (bitmap != padded) padded.recycle()
        return bitmap
    }
}
