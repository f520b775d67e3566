/*
 * Produces the third-level effect menu. Arguments are routed to an EditMenuProvider, and the COPY,
 * SEGMENTATION and DELETE entries get action creators that act on the effect selected in the
 * timeline. Each creator reads the EditState it receives when invoked, takes the selected effect
 * id from getSelectedEffectId, and yields null instead of an action when no id qualifies. Copy and
 * split draw a random UUID per invocation for the new effect. Split also checks the playhead
 * against the effect's time range and shows a centered toast when that check fails.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.effect

import app.ui.ToastUtils
import app.edit.convert.Converter
import app.edit.preview.TimeRangeCalculator
import app.edit.core.StringResources
import menu.handler.MenuArgs
import edit.menu.config.EditMenuProvider
import app.edit.menu.scene.MenuItemInfo
import app.edit.state.EditState
import app.edit.action3.CopyEffectAction
import app.edit.action3.DeleteEffectWithRecordAction
import app.edit.action3.SplitEffectAction
import app.edit.core2.Action
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.module.edit.main.menubar.menu.EffectThirdMenuItemType
import com.tencent.videocut.reduxcore.Store
import java.util.UUID

/**
 * 业务方实现的特效三级菜单
 */
class BusinessEffectThirdHandler : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(),
    Converter<MenuArgs, List<MenuItemInfo>> {

    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return ThirdStrategyFactory()
    }

    /**
     * 复制
     */
    fun copyEffectActionCreator(): (EditState, Store<EditState>) -> Action? {
        return { state, _ ->
            val effectId = getSelectedEffectId(state)
            if (effectId != null) {
                // A new UUID is drawn per invocation, so each copy gets its own id.
                val newId = UUID.randomUUID().toString()
                CopyEffectAction(
                    effectId,
                    newId
                )
            } else {
                null
            }
        }
    }

    /**
     * 删除
     */
    fun deleteEffectActionCreator(): (EditState, Store<EditState>) -> Action? {
        return { state, _ ->
            val effectId = getSelectedEffectId(state)
            if (effectId != null) {
                DeleteEffectWithRecordAction(
                    effectId
                )
            } else {
                null
            }
        }
    }

    /**
     * 分割
     */
    fun splitEffectActionCreator(): (EditState, Store<EditState>) -> Action? {
        return { state, _ ->
            val effectId = getSelectedEffectId(state)
            if (effectId != null) {
                // The split point is the current player progress, passed to hasValidRanges
                // together with the effect's start time and duration.
                val currentUs = state.previewState.currentPlayerProgress
                // An id that is selected but absent from specialEffects yields null without any
                // toast, unlike a rejected range.
                val effect = state.mediaModel.specialEffects.firstOrNull { it.uuid == effectId }
                if (effect != null) {
                    if (TimeRangeCalculator.hasValidRanges(
                            currentUs,
                            effect.startTimeUs,
                            effect.durationUs
                        )
                    ) {
                        val newId = UUID.randomUUID().toString()
                        SplitEffectAction(effectId, newId, currentUs)
                    } else {
                        // Only the range-check failure informs the user; every other null path in
                        // this creator stays silent.
                        ToastUtils.showCenterToast(
                            Router.getAppContext(),
                            Router.getAppContext()?.getString(StringResources.tip_invalid_segmentation)
                        )
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
    }


    /**
     * Entries are matched by type and rebuilt with copy; any other type passes through unchanged,
     * so the order and count of the routed list are kept.
     */
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        val menus = route(arg)
        return menus.map {
            when (it.type) {
                EffectThirdMenuItemType.COPY -> it.copy(actionCreator = copyEffectActionCreator())
                EffectThirdMenuItemType.SEGMENTATION -> it.copy(actionCreator = splitEffectActionCreator())
                EffectThirdMenuItemType.DELETE -> it.copy(actionCreator = deleteEffectActionCreator())
                else -> it
            }
        }
    }

    /**
     * All three creators rely on this lookup, so a selection of another type, or no selection,
     * makes copy, split and delete all yield null.
     */
    private fun getSelectedEffectId(state: EditState): String? {
        // 仅当选中项为特效（类型 3）时返回其 id
        return state.timeLineState.selectedItem
            ?.takeIf { it.type == 3 }
            ?.id
    }

    private class ThirdStrategyFactory(
    ) : AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {

        /**
         * Ignores the argument and builds a new EditMenuProvider on every call.
         */
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return EditMenuProvider()
        }

    }
}
