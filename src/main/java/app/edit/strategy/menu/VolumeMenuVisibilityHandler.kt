/*
 * Adjusts the cut menu so that volume-related items are disabled where they do not apply. convert
 * gets the base list through route, whose selector Provider yields LocalCutRouterHandler, and then
 * checks the action in MenuArgs. Three cases pass the list through disableEffectItems: a timeline
 * selection of a type 1 item whose matching clip resource is an image, a video replacement whose
 * new resource is an image, and any freeze action. Every other case returns the routed list
 * unchanged.
 */
package app.edit.strategy.menu

import app.edit.action3.FreezeVideoAction
import app.edit.action3.ReplaceVideoAction
import app.edit.action3.SelectTimelineAction
import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.module.edit.main.menubar.menu.CutSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState
import menu.handler.MenuArgs

/**
 * 音量菜单项显示控制
 */
class VolumeMenuVisibilityHandler :
    AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        val convert = route(arg)
        return when (val action = arg.action) {
            // 点击时间轴的条目
            is SelectTimelineAction -> {
                // 只处理视频时间轴
                val editState = arg.data?:return convert
                // Items that are not type 1 keep the routed list, and no clip is looked up.
                if (action.item.type != 1) {
                    return convert
                }
                // 主轨视频变声等菜单显示控制
                val clip = editState.mediaModel.mediaClips.firstOrNull { it.resource?.uuid == action.item.id }
                clip?.resource?.let {
                    // 静态图禁用
                    if (it.type == MediaType.IMAGE) {
                        disableEffectItems(convert)
                    } else {
                        convert
                    }
                }?:convert
            }
            // 视频替换时
            is ReplaceVideoAction -> {
                val resource = action.mediaClip.resource
                // 静态图禁用
                if (resource?.type == MediaType.IMAGE) {
                    disableEffectItems(convert)
                } else {
                    convert
                }
            }
            // 冻结时禁用音量相关菜单
            is FreezeVideoAction -> {
                disableEffectItems(convert)
            }
            else -> {
                convert
            }
        }
    }

    /**
     * Works on a new list from toMutableList, so the routed list stays as it was, and replaces
     * each effect item with a copy set to DISABLE. Example: a list of a VOLUME item and one other
     * item gives a disabled VOLUME copy followed by the same other item.
     */
    fun disableEffectItems(list: List<MenuItemInfo>): List<MenuItemInfo> {
        val newList = list.toMutableList()
        newList.indices.forEach { index ->
            val item = newList[index]
            if (isEffectItem(item)) {
                newList[index] = item.copy(visibilityState = VisibilityState.DISABLE)
            }
        }
        return newList
    }

    /**
     * Six types count as effect items, and items of any other type are never disabled here.
     */
    fun isEffectItem(item: MenuItemInfo): Boolean {
        return item.type == CutSubMenuItemType.VOLUME || item.type == CutSubMenuItemType.FADE
                || item.type == CutSubMenuItemType.SPEED_RATE || item.type == CutSubMenuItemType.VOICE
                || item.type == CutSubMenuItemType.REVERSE_VIDEO || item.type == CutSubMenuItemType.FREEZE_FRAME
    }

    class Provider : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return LocalCutRouterHandler()
        }
    }

    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> = Provider()
}
