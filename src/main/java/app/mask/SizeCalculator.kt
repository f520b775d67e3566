package app.mask

import com.tencent.videocut.model.PointF
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.Transform
import kotlin.math.min

/**
 * 尺寸计算工具类
 *
 * 提供遮罩相关的尺寸计算工具方法和扩展函数
 *
 */
internal object SizeCalculator {

    /**
     * 获取短边四分之一长度
     */
    fun getQuarterMinSide(previewClipSize: SizeF): Float {
        // e.g. 720x1280 gives 180.
        return previewClipSize.getMinSide() * 0.25f
    }

    /**
     * 获取预览尺寸对应宽高短边的0.5倍
     */
    fun getHalfMinSize(previewClipSize: SizeF): SizeF {
        val minSide = previewClipSize.getMinSide() * 0.5f
        return SizeF(minSide, minSide)
    }

    /**
     * 获取预览尺寸高度的四分之一
     */
    fun getQuarterHeight(previewClipSize: SizeF): Float {
        return previewClipSize.height * 0.25f
    }

    /**
     * 计算以短边指定的0.5比例（1024等比缩放正方形，桃心、月亮等）
     */
    fun normalizeTo1024(previewClipSize: SizeF): SizeF {
        // The 1024 cancels out and the result is half the shorter side, e.g. 720x1280 gives scale
        // 0.703125 and a side of 360.
        val scale = min(previewClipSize.width * 1.0f / 1024, previewClipSize.height * 1.0f / 1024)
        val sideLength = scale * 0.5f * 1024
        return SizeF(sideLength, sideLength)
    }

    /**
     * 计算给出的宽、高中最小的值
     */
    fun SizeF.getMinSide(): Float {
        return min(this.width, this.height)
    }

    /**
     * 获取预览尺寸内的遮罩尺寸工具，计算工具： 根据宽的比例和高的比例计算
     *
     * @param previewClipSize 遮罩的预览尺寸
     * @param widthRatio 宽的比例，1表示宽为短边的一半
     * @param heightRatio 高的比例
     * @return 计算后的遮罩尺寸
     */
    fun getScaledSize(previewClipSize: SizeF, widthRatio: Float = 1f, heightRatio: Float = 1f): SizeF {
        // A widthRatio of 1 means half the shorter side, e.g. 720x1280 with ratios 1 and 2 gives
        // 360x720.
        val side = previewClipSize.getMinSide() * 0.5f
        return SizeF(
            width = side * widthRatio,
            height = side * heightRatio
        )
    }

    /**
     * 创建默认的变换对象
     */
    fun createDefaultTransform(): Transform {
        // Unit scale on both axes, with zero values elsewhere and the nullable argument left null.
        return Transform(0f, 0f, PointF(0f, 0f), null, 1f, 1f)
    }

    /**
     * 计算两倍距离
     */
    fun Float.doubleValue(): Float = this * 2

    /**
     * 计算一半距离
     */
    fun Float.halfValue(): Float = this * 0.5f
}
