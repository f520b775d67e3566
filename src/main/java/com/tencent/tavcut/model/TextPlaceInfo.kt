package com.tencent.tavcut.model

/**
 * Where the renderer laid out one text layer of an entity: its key and text, fill colour, length
 * limit, the index it replaces and its laid-out size in pixels.
 */
data class TextPlaceInfo(
    val entityId: Int = 0,
    val fillColor: String = "",
    val key: String = "",
    val text: String = "",
    val maxLength: Int = 0,
    val layerWidth: Float = 0f,
    val layerHeight: Float = 0f,
    val replaceIndex: Int = 0,
) {
    class Builder {
        private var info = TextPlaceInfo()

        fun entityId(entityId: Int) = apply { info = info.copy(entityId = entityId) }
        fun fillColor(fillColor: String) = apply { info = info.copy(fillColor = fillColor) }
        fun key(key: String) = apply { info = info.copy(key = key) }
        fun text(text: String) = apply { info = info.copy(text = text) }
        fun maxLength(maxLength: Int) = apply { info = info.copy(maxLength = maxLength) }
        fun layerWidth(layerWidth: Float) = apply { info = info.copy(layerWidth = layerWidth) }
        fun layerHeight(layerHeight: Float) = apply { info = info.copy(layerHeight = layerHeight) }
        fun replaceIndex(replaceIndex: Int) = apply { info = info.copy(replaceIndex = replaceIndex) }
        fun build(): TextPlaceInfo = info
    }
}
