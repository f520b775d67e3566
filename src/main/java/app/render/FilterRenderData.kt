package app.render

import com.tencent.videocut.model.FilterModel

/**
 * 功能描述:  渲染层使用的滤镜信息
 */
data class FilterRenderData(
    /**
     * 这个下标指的是处在同一层FILTER或FILTER_CLIP的index
     */
    val index: Int = 0,
    val filterModel: FilterModel,
    val parentId: String = "",
    val videoTrackFilter: Boolean = true,
    val disable: Boolean = false
)
