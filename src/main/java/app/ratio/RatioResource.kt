/*
 * Finds a ratio resource file under a directory. resolveRatioPath maps a RatioType to a fixed file
 * name and returns the path only if that file exists. findNearestRatioPath tries the exact type
 * first, then gathers every non-ORIGINAL type whose file exists and returns the one with the
 * nearest ratio value. For ORIGINAL, the ratio to match is taken from the render size.
 */
package app.ratio

import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.model.RatioType
import com.tencent.videocut.model.SizeF

import app.render.SizeUtils

import java.io.File

/**
 * 查找 [type] 对应的比例资源文件路径。
 *
 * @return 文件存在时返回其路径；否则返回 null
 */
fun resolveRatioPath(resDir: String, type: RatioType): String? {
    // Types with no file name here, such as ORIGINAL, give null, and the function returns null at
    // once.
    val fileName = when (type) {
        RatioType.R3_4 -> "3x4.pag"
        RatioType.R9_16 -> "9x16.pag"
        RatioType.R1_1 -> "1x1.pag"
        RatioType.R1_2 -> "1x2.pag"
        RatioType.R4_3 -> "4x3.pag"
        RatioType.R16_9 -> "16x9.pag"
        RatioType.R235_100 -> "235x100.pag"
        else -> null
    } ?: return null

    // For example, resDir "/res" and R16_9 give "/res/16x9.pag" where the separator is "/".
    val path = "$resDir${File.separator}$fileName"
    return if (File(path).exists()) path else null
}


/**
 * 在 [resDir] 下寻找最接近 [ratioType] 的可用比例资源，并返回完整路径。
 * 原始画面比例将按 [curRenderSize] 计算。
 *
 * @return 完整的比例文件路径，找不到返回空字符串
 */
fun findNearestRatioPath(resDir: String, ratioType: RatioType, curRenderSize: SizeF): String {
    // 1. 精确命中：直接返回存在的比例路径
    val exactPath = resolveRatioPath(resDir, ratioType)
    if (exactPath != null) return exactPath

    // 2. 查找最接近的比例
    val checked = mutableListOf<String>()
    // checked and values are filled together, so an index into values selects the matching path in
    // checked.
    val values = mutableListOf<Float>()

    RatioType.values().forEach { enumType ->
        if (enumType == RatioType.ORIGINAL) return@forEach
        val path = resolveRatioPath(resDir, enumType)
        if (path != null) {
            checked.add(path)
            values.add(RatioTypeEnum.fromRatioType(enumType).ratioValue)
        }
    }
    if (values.isNotEmpty()) {
        val current = if (ratioType == RatioType.ORIGINAL) {
            // A zero height would divide by zero, so a square ratio of 1 is used; for example,
            // 1920x1080 gives about 1.78.
            if (curRenderSize.height != 0f) curRenderSize.width / curRenderSize.height else 1f
        } else {
            RatioTypeEnum.fromRatioType(ratioType).ratioValue
        }
        val index = SizeUtils.findNearestIndex(current, values)
        return checked[index]
    }
    // Returns an empty string, not null, when no ratio file exists at all.
    return ""
}
