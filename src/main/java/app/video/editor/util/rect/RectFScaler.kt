/*
 * Resizes a RectF in place against a target: a plain copy, or a uniform scale centred on the
 * target that either fits inside it or covers it. The two scaled forms share one helper.
 */
package app.video.editor.util.rect

import android.graphics.RectF

/**
 * 矩形缩放工具：填充（宽高独立）、等比适应（fit）、等比铺满（cover）与包含判断
 */
object RectFScaler {

    /**
     * 填充：rectF 取 bounds 的位置与大小，宽高独立
     */
    fun applyTo(rectF: RectF, bounds: RectF) {
        rectF.set(bounds)
    }

    /**
     * 等比缩放 rectF 使其完整放入 target 并居中（适应）
     */
    fun scaleToFit(rectF: RectF, target: RectF): RectF =
        scaleAround(rectF, target, minOf(target.width() / rectF.width(), target.height() / rectF.height()))

    /**
     * 等比缩放 rectF 使其铺满 target 并居中（超出部分被裁掉）
     */
    fun scaleTo(rectF: RectF, target: RectF): RectF =
        scaleAround(rectF, target, maxOf(target.width() / rectF.width(), target.height() / rectF.height()))

    /**
     * outer 是否完整包含 inner
     */
    fun isInside(outer: RectF, inner: RectF): Boolean = outer.contains(inner)

    /**
     * Mutates and returns rectF, keeping its aspect ratio. For example, 100x50 into 200x200 gives
     * a fit scale of min(2, 4) = 2, so a centred 200x100 rect, and a cover scale of 4, so a
     * 400x200 rect.
     */
    private fun scaleAround(rectF: RectF, target: RectF, scale: Float): RectF {
        val halfW = rectF.width() * scale / 2
        val halfH = rectF.height() * scale / 2
        rectF.set(target.centerX() - halfW, target.centerY() - halfH, target.centerX() + halfW, target.centerY() + halfH)
        return rectF
    }
}
