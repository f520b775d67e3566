package com.tencent.tavcut.model

/** A decoded PAG file (what the PAG decoder hands back): its size, duration and layers. */
data class PagEffectData(
    val filePath: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val durationUs: Long = 0L,
    /** A TimeStretchMode value. */
    val timeStretchMode: Int = 0,
    val layerList: List<PagLayerData> = emptyList(),
    val imageLayerList: List<PagLayerData> = emptyList(),
    val textLayerList: List<TextLayerData> = emptyList(),
)

data class PagLayerData(
    val layerType: Int,
    val layerIndex: Int,
    val layerName: String = "",
    val layerMarkList: List<LayerMarkData> = emptyList(),
)
