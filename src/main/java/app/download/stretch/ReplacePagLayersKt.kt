/*
 * Rebuilds sticker image and text items whose layer names hold JSON with dynamic fields, filling
 * each from text formatted with the given PagLayerInfo. Both functions follow the same steps and
 * return a read-only list of only the rebuilt items.
 */
package app.download.stretch

import edit.overlay.PagLayerInfo
import edit.overlay.PagTextFormatter
import app.util.JsonUtils
import com.tencent.videocut.model.ImageItem
import com.tencent.videocut.model.TextItem
import java.util.Collections

/**
 * 替换贴纸图片数据
 */
fun List<ImageItem>.replacePAGImageLayers(
    iPagLayerInfoReplacer: PagLayerInfo,
): List<ImageItem> {
    // Items are left out when the layer name is not JSON, has no dynamic field, or formats to an
    // empty result. The output can therefore be shorter than the input, and an empty input gives
    // an empty output.
    var result = mutableListOf<ImageItem>()
    this.forEach { item ->
        val layerName = item.layerName
        if (!layerName.isNullOrEmpty() && layerName.startsWith("{")) {
            val jsonObject = JsonUtils.toJsonObject(layerName)
            // 动态数据
            if (PagTextFormatter.hasDynamicField(jsonObject)) {
                var newFile = PagTextFormatter.formatLayerText(jsonObject, iPagLayerInfoReplacer)
                if (!newFile.isNullOrEmpty()) {
                    result.add(item.copy(
                        imagePath = newFile
                    ))
                }
            }
        }
    }
    // The wrapper stops callers from adding to or removing from the returned list.
    result = Collections.unmodifiableList(result)
    return result
}

/**
 * 替换贴纸文字数据
 */
fun List<TextItem>.replacePAGTextLayers(
    iPagLayerInfoReplacer: PagLayerInfo,
): List<TextItem> {
    // Filters items the same way as replacePAGImageLayers, but the formatted string becomes the
    // item's default text instead of its image path.
    var result = mutableListOf<TextItem>()
    this.forEach { item ->
        val layerName = item.layerName
        if (!layerName.isNullOrEmpty() && layerName.startsWith("{")) {
            val jsonObject = JsonUtils.toJsonObject(layerName)
            // 动态数据
            if (PagTextFormatter.hasDynamicField(jsonObject)) {
                var newFile = PagTextFormatter.formatLayerText(jsonObject, iPagLayerInfoReplacer)
                if (!newFile.isNullOrEmpty()) {
                    result.add(item.copy(
                        defaultText = newFile
                    ))
                }
            }
        }
    }
    result = Collections.unmodifiableList(result)
    return result
}
