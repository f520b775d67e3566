package app.iconlist.online

import com.tencent.videocut.entity.template.MaterialComposedInfo

/**
 * 特效组列表在线模块业务数据
 * @param desc 描述
 * @param previewVideoUrl 预览视频链接
 * @param ratio 比例
 * @param selected 选中状态
 */
data class EffectGroupBusinessData(
    val desc: String,
    val previewVideoUrl: String,
    val ratio: Float,
    val composedInfo: MaterialComposedInfo? = null,
    var selected: Boolean = false
)
