/*
 * Computes the size a source rectangle takes when it is scaled into a target, either fitted inside
 * it or cropped to fill it, plus offsets that centre it. Each result holds a width, a height and
 * two offsets. Each offset is half of the scaled size minus the target size, so a negative offset
 * means a margin and a positive one means overflow. When both sides are larger or both are
 * smaller, the functions rescale one side and recurse into a single-side case.
 */
@file:JvmName("AspectFit")

package app.util

fun centerInsideSize(
    originalWidth: Int,
    originalHeight: Int,
    targetWidth: Int,
    targetHeight: Int
): ScaleTypeResult {
    // Any zero or negative side gives the default ScaleTypeResult.
    if (originalWidth * originalHeight <= 0 || targetWidth * targetHeight <= 0) {
        return ScaleTypeResult()
    }
    val widthScale = targetWidth.toFloat() / originalWidth
    val heightScale = targetHeight.toFloat() / originalHeight
    // A source that fits keeps its size: 100x50 into 200x100 gives offsets -50 and -25, and shr 1
    // rounds odd negatives down, so -1 shr 1 is -1.
    return if (originalHeight <= targetHeight && originalWidth <= targetWidth) {
        ScaleTypeResult(
            originalWidth,
            originalHeight,
            (originalWidth - targetWidth) shr 1,
            (originalHeight - targetHeight) shr 1
        )
    } else if (originalHeight >= targetHeight && originalWidth <= targetWidth) {
        val widthAfter = (originalWidth * heightScale).toInt()
        ScaleTypeResult(widthAfter, targetHeight, (widthAfter - targetWidth) shr 1, 0)
    } else if (originalHeight <= targetHeight && originalWidth >= targetWidth) {
        val heightAfter = (originalHeight * widthScale).toInt()
        ScaleTypeResult(targetWidth, heightAfter, 0, (heightAfter - targetHeight) shr 1)
    } else if (heightScale > widthScale) {
        // Example: 800x400 into 200x200 recurses as 400x200, which the third branch turns into
        // 200x100 with offsets 0 and -50.
        centerInsideSize((originalWidth * heightScale).toInt(), targetHeight, targetWidth, targetHeight)
    } else {
        centerInsideSize(targetWidth, (originalHeight * widthScale).toInt(), targetWidth, targetHeight)
    }
}

fun centerCropSize(
    originalWidth: Int,
    originalHeight: Int,
    targetWidth: Int,
    targetHeight: Int
): ScaleTypeResult {
    if (originalWidth * originalHeight <= 0 || targetWidth * targetHeight <= 0) {
        return ScaleTypeResult()
    }
    val widthScale = targetWidth.toFloat() / originalWidth
    val heightScale = targetHeight.toFloat() / originalHeight
    return if (originalHeight > targetHeight && originalWidth > targetWidth) {
        if (heightScale > widthScale) {
            // Example: 800x400 into 200x200 recurses as 200x100, which the third branch scales up
            // to 400x200 with an x offset of 100.
            centerCropSize(targetWidth, (originalHeight * widthScale).toInt(), targetWidth, targetHeight)
        } else {
            centerCropSize((originalWidth * heightScale).toInt(), targetHeight, targetWidth, targetHeight)
        }
    } else if (originalHeight >= targetHeight && originalWidth <= targetWidth) {
        val heightAfter = (originalHeight * widthScale).toInt()
        ScaleTypeResult(targetWidth, heightAfter, 0, (heightAfter - targetHeight) shr 1)
    } else if (originalHeight <= targetHeight && originalWidth >= targetWidth) {
        val widthAfter = (originalWidth * heightScale).toInt()
        ScaleTypeResult(widthAfter, targetHeight, (widthAfter - targetWidth) shr 1, 0)
    } else if (heightScale > widthScale) {
        centerCropSize((originalWidth * heightScale).toInt(), targetHeight, targetWidth, targetHeight)
    } else {
        centerCropSize(targetWidth, (originalHeight * widthScale).toInt(), targetWidth, targetHeight)
    }
}

fun Pair<Int, Int>.centerInside(target: Pair<Int, Int>): ScaleTypeResult =
    centerInsideSize(first, second, target.first, target.second)

fun Pair<Int, Int>.centerCrop(target: Pair<Int, Int>): ScaleTypeResult =
    centerCropSize(first, second, target.first, target.second)
