/*
 * Drawing defaults: selectStatus -1, duration text hidden and no tags.
 */
package app.timeline.model

data class DrawData(
    val selectStatus: Int = -1,// 选择状态
    val isShowDurationText: Boolean = false,// 是否显示时长
    val tagList: List<TagData> = emptyList(),//自定义tag集合
)
