package app.video.editor.render.adjust

/**
 * The range of one colour adjustment as the filter takes it: [min] ≤ [value] (the neutral value) ≤ [max].
 * The ruler's own range (its default, min and max) maps onto it piecewise linearly: the ruler's
 * default to [value], its min to [min], its max to [max].
 */
data class AdjustParam(val min: Float, val value: Float, val max: Float) {

    /** The filter value of the ruler position [intensity]. */
    fun toAdjustValue(intensity: Int, defaultValue: Int, minValue: Int, maxValue: Int): Float = when {
        intensity > defaultValue && maxValue > defaultValue ->
            value + (max - value) * (intensity - defaultValue) / (maxValue - defaultValue)
        intensity < defaultValue && defaultValue > minValue ->
            value - (value - min) * (defaultValue - intensity) / (defaultValue - minValue)
        else -> value
    }

    /** The ruler position of the filter value [adjustValue]: the inverse of [toAdjustValue]. */
    fun normalize(adjustValue: Float, defaultValue: Int, minValue: Int, maxValue: Int): Float = when {
        adjustValue > value && max > value ->
            defaultValue + (maxValue - defaultValue) * (adjustValue - value) / (max - value)
        adjustValue < value && value > min ->
            defaultValue - (defaultValue - minValue) * (value - adjustValue) / (value - min)
        else -> defaultValue.toFloat()
    }
}
