package app.loading.model

import android.graphics.RectF

/**
 * 高亮圆角矩形数据
 *
 * @property area 重点区域
 * @property radius 圆角半径
 */
data class HighLightRoundRect(
    val area: RectF,
    val radius: Float
)
