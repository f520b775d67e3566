package app.filter.model

import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum
import com.tencent.videocut.module.edit.main.filter.model.FilterSelectedTriggerEnum

/**
 * 主题选中效果数据
 */
data class FilterSelectedData(
    /**选中id*/
    val activeId: String? = null,
    /**选中滤镜大类*/
    val type: FilterTabTypeEnum? = null,
    /**触发动作*/
    val trigger: FilterSelectedTriggerEnum = FilterSelectedTriggerEnum.UNKNOWN
)
