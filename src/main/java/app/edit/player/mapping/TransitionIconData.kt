/*
 * Wraps one TransitionSingleResData as an OnlineItem for the transition icon list.
 */
package app.edit.player.mapping

import app.online.item.OnlineItem
import app.ui.enummap.IconResource
import com.tencent.libui.iconlist.ResourceTypeEnum

/**
 * 用来展示转场列表icon界面的数据ui包装类
 */
class TransitionIconData(val res: TransitionSingleResData) : OnlineItem() {
    init {
        // The cover is shown as a URL icon, and resId doubles as the label.
        resource = IconResource(ResourceTypeEnum.URL, res.cover)
        name = res.name
        label = res.resId
    }
}
