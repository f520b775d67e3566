/*
 * Produces the second-level effect menu by routing MenuArgs through AbstractStrategyRouterHandler,
 * whose selector returns a LocalEffectMenuProvider for any argument. The routed ADD entry then
 * gets a new action. That action opens the effect selection panel, or shows a short toast and
 * yields no action when FrameTimeUtils.shouldUpdate rejects the current state.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.effect

import android.widget.Toast
import app.ui.ToastUtils
import app.edit.convert.Converter
import app.edit.core.StringResources
import app.playback.sync.FrameTimeUtils
import menu.handler.MenuArgs
import edit.menu.config.LocalEffectMenuProvider
import app.edit.menu.scene.MenuItemInfo
import app.edit.state.EditState
import app.edit.action3.OpenBottomDetailAction
import app.edit.core2.Action
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.module.edit.main.effect.select.EffectSelectionFragment
import com.tencent.videocut.module.edit.main.menubar.menu.EffectSubMenuItemType
import com.tencent.videocut.reduxcore.Store

/**
 * 业务方实现的特效二级菜单
 */
class BusinessEffectSubHandler : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(),
    Converter<MenuArgs, List<MenuItemInfo>> {

    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return SubStrategyFactory()
    }

    /**
     * Returns a fresh creator on each call; the state passed in when it is invoked decides the
     * outcome, and the store argument is ignored.
     */
    fun openBottomDetailActionCreator(): (EditState, Store<EditState>) -> Action? {
        return { state, _ ->
            if (FrameTimeUtils.shouldUpdate(state)) {
                OpenBottomDetailAction(EffectSelectionFragment::class.java)
            } else {
                ToastUtils.showToastResWithDuration(
                    Router.getAppContext(),
                    StringResources.text_effect_can_not_add,
                    Toast.LENGTH_SHORT
                )
                // Returning null here means no action is produced after the toast.
                null
            }
        }
    }


    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return route(arg).map {
            // Only ADD entries are rebuilt with copy; for example a routed list [ADD, X] becomes
            // [ADD with this creator, X unchanged], keeping order and size.
            if (it.type == EffectSubMenuItemType.ADD) {
                it.copy(actionCreator = openBottomDetailActionCreator())
            } else {
                it
            }
        }
    }

    private class SubStrategyFactory(
    ) : AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {

        /**
         * The argument is not inspected; a new provider is built on every call.
         */
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return LocalEffectMenuProvider()
        }

    }

}
