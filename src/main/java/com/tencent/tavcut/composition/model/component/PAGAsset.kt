package com.tencent.tavcut.composition.model.component

/**
 * A PAG file drawn by an entity: how the whole file is fitted to the canvas ([scaleMode]) and how
 * single layers are fitted ([layerScaleModes]).
 */
data class PAGAsset(
    @JvmField val scaleMode: PagScaleMode = PagScaleMode.ZOOM,
    @JvmField val layerScaleModes: List<LayerScaleMode> = emptyList()
) {
    /** How the layer at [layerIndex] is fitted; [scaleMode] is a [PagScaleMode] value. */
    data class LayerScaleMode(@JvmField val layerIndex: Int, @JvmField val scaleMode: Int)

    enum class PagScaleMode(val value: Int) { NONE(0), STRETCH(1), LETTERBOX(2), ZOOM(3) }
}
