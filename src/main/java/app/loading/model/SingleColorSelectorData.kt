package app.loading.model

import android.view.View

/**
 * 单色选择器的数据模型
 *
 * @param maxColorCount 最大可选颜色数量
 * @param groupId 颜色组id
 * @param title 颜色组标题
 * @param colorList 下属颜色列表
 * @param report 上报回调
 */
data class SingleColorSelectorData(
    val groupId: String = "",
    val title: String = "",
    val colorList: List<String> = mutableListOf(),
    val maxColorCount: Int,
    val report: ((View) -> Unit)? = null
)
