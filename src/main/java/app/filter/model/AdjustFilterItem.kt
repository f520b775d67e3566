/*
 * Holds one adjustment slider's type, range, default, sort order, current intensity and click
 * handler, and fills in the icon name and resource-id image it inherits.
 */
package app.filter.model

import android.view.View
import app.ui.enummap.IconItemData
import app.ui.enummap.IconResource
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.videocut.render.filter.AdjustTypeEnum

/**
 * 调节视图数据
 */
class AdjustFilterItem(
    /**调节项类型*/
    val adjustType: AdjustTypeEnum,
    idRes: Int,
    name: String,
    /**调节项默认值*/
    val defaultValue: Int,
    /**最大值*/
    val maxValue: Int,
    /**最小值*/
    val minValue: Int,
    /**排序*/
    val sortOrder: Int,
    /**强度*/
    var intensity: Float,
    /**点击监听*/
    val clickListener: (View) -> Unit
) : IconItemData() {
    /**
     * name and idRes are plain constructor parameters, so they are kept only in the inherited
     * fields set here.
     */
    init {
        this.name = name
        resource = IconResource(ResourceTypeEnum.RES_ID, idRes)
    }
}
