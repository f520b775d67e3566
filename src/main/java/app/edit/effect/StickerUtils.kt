/*
 * Helpers for sticker resources and geometry. They find a sticker's single JSON file and its three
 * background images, work out the slot size for text stickers, stitch the left, middle and right
 * backgrounds into a cached PNG, convert scales between a render size and a 1280-high reference,
 * and copy transforms onto StickerModel copies. Only composeBackground touches state: it writes
 * into the app's "sticker_bg" folder and reuses earlier output keyed by name and text width.
 */
package app.edit.effect

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import app.config2.AppContextHolder
import app.util.JsonUtils
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.Transform
import app.clip.convert.getKeyFrameTime
import com.tencent.videocut.utils.BitmapUtil
import com.tencent.videocut.utils.FileUtils
import java.io.File
import java.io.FileFilter
import java.util.UUID
import kotlin.math.abs
import kotlin.math.ceil

/** Sticker files, backgrounds, sizes and scales. */
object StickerUtils {

fun findStickerJson(stickerDir: String): String? {
    val stickerDirFile = File(stickerDir)
    if (!stickerDirFile.exists()) {
        return null
    }

    // The filter matches any name that contains ".json" anywhere, not only at the end; zero
    // matches or several matches both give null.
    val jsonFile = stickerDirFile.listFiles(FileFilter { file -> file.name.contains(".json") })
    if (jsonFile != null && jsonFile.size == 1) {
        return jsonFile[0].absolutePath
    }

    return null
}

/**
 * 获取left.png, middle.png, right.png
 * 三张图都存在时返回其路径，否则返回空列表
 */
fun getStickerBgUrls(stickerDir: String): List<String> {
    val bgUrls = ArrayList<String>()
    val prefix = "$stickerDir${File.separator}"
    val leftFile = File(prefix + "left.png")
    val middleFile = File(prefix + "middle.png")
    val rightFile = File(prefix + "right.png")
    // The result is all or nothing: if any of the three images is missing, the list stays empty,
    // so checking for size 3 means all three paths are there.
    if (leftFile.exists() && middleFile.exists() && rightFile.exists()) {
        bgUrls.add(leftFile.absolutePath)
        bgUrls.add(middleFile.absolutePath)
        bgUrls.add(rightFile.absolutePath)
    }
    return bgUrls
}

fun calcStickerSlotSize(model: StickerModel): Size {
    // "text_fit" uses the first text item's layer size, "text_background_fit" adds the side image
    // widths, and any other type uses the model's own size; with no text items the text-based
    // sizes become 0.
    return when (model.configType) {
        "text_fit" -> {
            val width = model.textItems.firstOrNull()?.layerSize?.width ?: 0
            val height = model.textItems.firstOrNull()?.layerSize?.height ?: 0
            Size(width, height)
        }
        "text_background_fit" -> {
            var bgWidth = 0

            if (model.bgConfig.size == 3) {
                // inJustDecodeBounds reads only the image header, so outWidth is filled without
                // decoding pixels; the same Options object is reused for the right image after the
                // left width is added.
                val options1 = BitmapFactory.Options()
                options1.inJustDecodeBounds = true
                BitmapFactory.decodeFile(model.bgConfig[0], options1)
                bgWidth += options1.outWidth
                BitmapFactory.decodeFile(model.bgConfig[2], options1)
                bgWidth += options1.outWidth
            }

            // Example: a left image 40 px wide, a right image 30 px wide and a text layer 200 px
            // wide give a width of 270.
            val width = model.textItems.firstOrNull()?.layerSize?.let { it.width + bgWidth } ?: 0
            // With three background images the height comes from the model, not from the text
            // layer.
            val height = if (model.bgConfig.size == 3) {
                model.height
            } else {
                model.textItems.firstOrNull()?.layerSize?.height ?: 0
            }
            Size(width, height)
        }
        else -> {
            Size(model.width, model.height)
        }
    }
}

/**
 * 拼接左、中、右背景图，中间部分按文字宽度平铺，结果缓存在 sticker_bg 目录
 */
fun composeBackground(name: String, bgConfig: List<String>, textWith: Int): String {
    // Returns "" unless bgConfig holds exactly three paths, in the order left, middle, right.
    if (bgConfig.size != 3) return ""
    val path1 = AppContextHolder.getAppContext().filesDir.absolutePath + File.separator + "sticker_bg"
    val folder = File(path1)
    if (!folder.exists()) {
        folder.mkdir()
    }
    // The file name encodes the name and text width, so an existing file is returned without
    // redrawing, even if the source images have changed.
    val outPutPath = folder.absolutePath + File.separator + "${name}_bg@$textWith.png"
    if (FileUtils.exists(outPutPath)) {
        return outPutPath
    }
    val leftPath = bgConfig[0]
    val fillPath = bgConfig[1]
    val rightPath = bgConfig[2]
    val leftBitmap = BitmapFactory.decodeFile(leftPath)
    val rightBitmap = BitmapFactory.decodeFile(rightPath)
    var width = leftBitmap.width + rightBitmap.width
    val fillBitmap: Bitmap?
    val fillCount: Int
    // A text width of zero or less draws no middle tiles, so the left and right images sit side by
    // side.
    if (textWith <= 0) {
        fillBitmap = null
        fillCount = 0
    } else {
        fillBitmap = BitmapFactory.decodeFile(fillPath)
        // Rounding up makes the tiles cover at least the text width: text 200 with 64 px tiles
        // gives 3.125, so 4 tiles and 256 px.
        fillCount = ceil(textWith.toFloat() / fillBitmap.width).toInt()
        width += fillBitmap.width * fillCount
    }

    // The height comes from the left image alone; taller middle or right images are cut off at the
    // bottom.
    val height = leftBitmap.height
    val tarBitmap = Bitmap.createBitmap(
        width, height,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(tarBitmap)
    canvas.drawBitmap(leftBitmap, 0f, 0f, null)
    fillBitmap?.run {
        (0 until fillCount).forEach { index ->
            canvas.drawBitmap(fillBitmap, fillBitmap.width * index + leftBitmap.width.toFloat(), 0f, null)
        }
    }

    // The right image starts right after the last tile: left width plus tile width times tile
    // count.
    val rightOffsetX = leftBitmap.width + (fillBitmap?.width ?: 0) * fillCount.toFloat()
    canvas.drawBitmap(rightBitmap, rightOffsetX, 0f, null)

    BitmapUtil.saveBitmap(outPutPath, tarBitmap)
    // Every bitmap is recycled after saving, so only the returned path stays usable.
    leftBitmap.recycle()
    fillBitmap?.recycle()
    rightBitmap.recycle()
    tarBitmap.recycle()
    return outPutPath
}

/**
 * 负数返回 -1，否则返回 1
 */
fun getScaleSign(value: Float): Float {
    // -0f is not below zero, so it gives 1.
    return if (isNegative(value)) -1f else 1f
}

/**
 * 按渲染尺寸换算贴纸的缩放参数，保留 scaleX、scaleY 的正负号
 */
fun fitStickerScale(stickerModel: StickerModel, renderSize: SizeF): StickerModel {
    // The magnitude of scaleX is converted, then the signs of scaleX and scaleY are put back
    // separately so a mirrored sticker stays mirrored; minScale and maxScale are converted as they
    // are.
    val scale = convertScale(abs(stickerModel.scaleX), stickerModel.width, renderSize)
    return stickerModel.copy(
        minScale = convertScale(stickerModel.minScale, stickerModel.width, renderSize),
        maxScale = convertScale(stickerModel.maxScale, stickerModel.width, renderSize),
        scaleX = scale * getScaleSign(stickerModel.scaleX),
        scaleY = scale * getScaleSign(stickerModel.scaleY),
        scale = scale * getScaleSign(stickerModel.scaleX)
    )
}

fun fitScale(width: Int, renderSize: SizeF, scaleX: Float, scaleY: Float): Pair<Float, Float> {
    val scale = convertScale(abs(scaleX), width, renderSize)
    val fitScaleX = getScaleSign(scaleX) * scale
    val fitScaleY = scale * getScaleSign(scaleY)
    return fitScaleX to fitScaleY
}

/**
 * 以 1280 为基准高度换算缩放值
 */
private fun convertScale(scale: Float, width: Int, renderSize: SizeF): Float {
    // Example: scale 1, width 500, render 720x1280 gives 1 * 720 / 500 / 1 = 1.44; render 360x640
    // gives 0.72 / 0.5, also 1.44.
    return scale * renderSize.width / width / (renderSize.height / 1280f)
}

fun generateUuid(): String {
    return UUID.randomUUID().toString()
}

/**
 * 优先使用 reserve 中配置的图标，为空时使用素材图标
 */
fun getMaterialIcon(data: MaterialEntity): String {
    // If the reserve entry parses to null, or its icon is blank, the material's own icon is used.
    val iconInfo = JsonUtils.fromJson(data.reserve[21], MaterialIconInfo::class.java)
    if (iconInfo != null) {
        val icon = iconInfo.icon
        return if (icon.isBlank()) data.icon else icon
    }
    return data.icon
}

/**
 * 将 [0, 1] 映射到 [-1, 1]
 */
fun toSignedRange(value: Float): Float {
    // Examples: 0 maps to -1, 0.5 to 0 and 1 to 1.
    return (value - 0.5f) * 2
}

fun isNegative(value: Float): Boolean {
    return value < 0
}

fun negate(value: Float): Float {
    return value * -1f
}

/** [sticker] placed as [transform] says (see toTransform); a transform without a position keeps the centre. */
fun applyTransform(sticker: StickerModel, transform: Transform?): StickerModel {
    // A null transform returns the same sticker unchanged.
    transform ?: return sticker
    return sticker.copy(
        rotate = transform.rotate,
        scale = transform.scale,
        scaleX = transform.scaleX,
        scaleY = transform.scaleY,
        centerX = transform.position?.x ?: sticker.centerX,
        centerY = transform.position?.y ?: sticker.centerY,
    )
}

/** The key frame time of [sticker] at timeline time [time]; null outside the sticker. */
fun getLocalTime(sticker: StickerModel, time: Long): Long? = sticker.getKeyFrameTime(time)

/** A sticker has no speed: its key frame times follow the timeline one to one. */
fun getScale(sticker: StickerModel): Float = 1f
}
