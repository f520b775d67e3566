/*
 * Builds the picture-in-picture third-level menu and disables some items depending on the action
 * being handled. convert first gets the default list from the inherited route, whose selector
 * always returns PipBaseMenuRouter, and then checks the action in args. A selected or replaced
 * picture-in-picture clip whose resource is an image, or any FreezePipVideoAction, makes
 * applyDisabled mark the items in disabledItemTypes as disabled. Every other case returns the
 * routed list unchanged.
 */
package app.edit.sticker.router

import app.edit.convert.Converter
import app.clip.convert.getUuid
import menu.handler.MenuArgs
import app.edit.menu.scene.MenuItemInfo
import app.edit.action3.FreezePipVideoAction
import app.edit.action3.ReplacePipAction
import app.edit.action3.SelectTimelineAction
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.module.edit.main.menubar.menu.PipThirdMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState

/**
 * 三级菜单按钮路由
 */
class PipThirdMenuVisibilityRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return PipThirdMenuRouterFactory()
    }

    override fun convert(args: MenuArgs): List<MenuItemInfo> {
        // The default list is built before the action is checked, so every branch, including the
        // ones that change nothing, starts from the same routed result.
        val defaultMenuList = route(args)
        val action = args.action
        return when (action) {
            is SelectTimelineAction -> {
                // Without editor state there is no clip list to search, so the menu stays as
                // routed.
                if (args.data == null) {
                    return defaultMenuList
                }
                // 时间线类型为 7 时，在画中画列表中查找选中项
                if (7 == action.item.type) {
                    // Matches getUuid against the selected item's id. If no clip matches, the type
                    // check below sees null and the list is left alone.
                    val chooseTimeLineItem =
                        args.data.mediaModel.pips.firstOrNull { it.getUuid() == action.item.id }
                    if (chooseTimeLineItem?.mediaClip?.resource?.type == MediaType.IMAGE) {
                        return applyDisabled(defaultMenuList)
                    }
                }
                defaultMenuList
            }

            is ReplacePipAction -> {
                // If any link from data to the selected timeline id is null, the menu is returned
                // unchanged.
                val timelineId = args.data?.timeLineState?.selectedTimeline?.id
                    ?: return defaultMenuList
                // Searches the pips carried by the action, not the ones in args.data, so the type
                // checked comes from the action's own clip list.
                val chooseTimeLineItem = action.pips.firstOrNull { it.getUuid() == timelineId }

                when (chooseTimeLineItem?.mediaClip?.resource?.type) {
                    MediaType.IMAGE -> {
                        return applyDisabled(defaultMenuList)
                    }

                    else -> {}
                }

                return defaultMenuList
            }

            is FreezePipVideoAction -> {
                // Freezing disables the listed items whatever the selected clip is.
                return applyDisabled(defaultMenuList)
            }

            else -> {
                defaultMenuList
            }
        }
    }

    /**
     * Item types that applyDisabled marks as disabled; items of any other type keep their state.
     */
    private val disabledItemTypes = listOf<PipThirdMenuItemType>(
        PipThirdMenuItemType.VOLUME,
        PipThirdMenuItemType.FADE,
        PipThirdMenuItemType.SPEED_RATE,
        PipThirdMenuItemType.VOICE_CHANGE,
        PipThirdMenuItemType.REVERSE_VIDEO,
        PipThirdMenuItemType.FREEZE_FRAME,
    )

    /**
     * 将入参的菜单列表中属于disabledItemTypes的项的状态置为disable
     */
    private fun applyDisabled(mainMenuList: List<MenuItemInfo>): List<MenuItemInfo> {
        // Works on a mutable copy, so the caller's list is not changed and its order and size are
        // kept. Each listed item is swapped for a copy set to DISABLE, so [VOLUME, X] becomes
        // [VOLUME as DISABLE, X] when X's type is not listed.
        return mainMenuList.toMutableList().also { menuInfoList ->
            menuInfoList.forEachIndexed { index, menuItemInfo ->
                if (disabledItemTypes.contains(menuItemInfo.type)) {
                    menuInfoList[index] = menuItemInfo.copy(visibilityState = VisibilityState.DISABLE)
                }
            }
        }
    }

    /**
     * 画中画三级菜单工厂
     */
    class PipThirdMenuRouterFactory : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        override fun select(args: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            // Ignores args and always returns a new PipBaseMenuRouter, whose result is the default
            // list that convert starts from.
            return PipBaseMenuRouter()
        }
    }
}
