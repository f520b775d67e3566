/*
 * Turns the items listed for the filter third-level menu into items that can act. convert gets the
 * item list from the base router. It then gives each known type either a ready action or an action
 * creator. The ready actions open FilterPanelFragment on the filter or adjust tab. The creators
 * read the edit state only when the item is used and build a split, copy or delete action for the
 * selected filter. A creator returns null, sometimes after a toast, when it cannot build an
 * action.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.filter

import android.os.Bundle
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment
import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum
import com.tencent.videocut.module.edit.main.filter.TrackOperateRule
import com.tencent.videocut.module.edit.main.menubar.menu.FilterThirdMenuItemType
import com.tencent.videocut.module.edit.quaverio.middleware.getSelectedFilter
import com.tencent.videocut.reduxcore.Store
import app.ui.ToastUtils
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.action3.AddFilterActionModel
import app.edit.action3.CopyFilterWithRecordAction
import app.edit.action3.DeleteFilterActionModel
import app.edit.action3.DeleteFilterWithRecordAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.SplitFilterActionModel
import app.edit.action3.SplitFilterWithRecordAction
import app.edit.menu.scene.MenuItemInfo
import app.edit.core2.Action
import app.edit.convert.Converter
import editor.menu.filter.config.FilterMenuProvider
import menu.handler.MenuArgs
import java.util.UUID

class BusinessFilterThirdHandler : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(),
    Converter<MenuArgs, List<MenuItemInfo>> {

    /**
     * Supplies the selector for the base router handler; HandlerFactory below returns a new
     * FilterMenuProvider for every argument.
     */
    override fun createStrategyMapper(): AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> =
        HandlerFactory()

    /**
     * Item order and count follow the routed list; each item is replaced through copy, so only its
     * action or actionCreator field changes and unknown types pass through untouched.
     */
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return route(arg).map { menuItemInfo ->
            when (menuItemInfo.type) {
                // The replace entries get an action built once here, while split, copy and delete
                // get creators, because those need the selected filter and playhead at the moment
                // of use.
                FilterThirdMenuItemType.REPLACE_FILTER -> menuItemInfo.copy(action = createFilterTabItem())
                FilterThirdMenuItemType.REPLACE_ADJUST -> menuItemInfo.copy(action = createAdjustTabItem())
                FilterThirdMenuItemType.SPLIT -> menuItemInfo.copy(actionCreator = splitFilterActionCreator())
                FilterThirdMenuItemType.COPY -> menuItemInfo.copy(actionCreator = copyFilterActionCreator())
                FilterThirdMenuItemType.DELETE -> menuItemInfo.copy(actionCreator = deleteFilterActionCreator())
                else -> menuItemInfo
            }
        }
    }

    /**
     * Both tab helpers differ only in the FilterTabTypeEnum value put under the "FilterTabType"
     * key, which picks the tab the panel opens on.
     */
    fun createFilterTabItem() = OpenBottomDetailAction(
        FilterPanelFragment::class.java,
        Bundle().apply { putParcelable("FilterTabType", FilterTabTypeEnum.FILTER) }
    )

    fun createAdjustTabItem() = OpenBottomDetailAction(
        FilterPanelFragment::class.java,
        Bundle().apply { putParcelable("FilterTabType", FilterTabTypeEnum.ADJUST) }
    )

    /**
     * The store argument is ignored. Null comes back when no filter is selected, when its activeId
     * matches no entry in filterModels, or when a check below fails.
     */
    fun splitFilterActionCreator(): (EditState, Store<EditState>) -> Action? = { state: EditState, _: Store<EditState> ->
        val uuid = getSelectedFilterUuid(state)
        uuid?.let {
            val model = state.mediaModel.filterModels.find { filter ->
                filter.uuid == it
            }
            model?.let { filterModel ->
                when {
                    // The playhead check runs first, so a filter that fails both checks shows only
                    // the invalid-segmentation toast.
                    !TrackOperateRule.isPlayheadInModel(state, filterModel) -> {
                        ToastUtils.instance.showToastResWithDuration(
                            Router.getAppContext(),
                            StringResources.tip_invalid_segmentation,
                            0
                        )
                        null
                    }
                    !TrackOperateRule.isModelActive(state, filterModel) -> {
                        ToastUtils.instance.showToastResWithDuration(
                            Router.getAppContext(),
                            StringResources.can_not_split,
                            0
                        )
                        null
                    }
                    else -> {
                        // The piece after the cut gets a fresh random id, while the original id
                        // keeps the part before the current player progress, which is passed as
                        // the split point.
                        val destUuid = UUID.randomUUID().toString()
                        val actionModel = SplitFilterActionModel(
                            it,
                            destUuid,
                            state.previewState.currentPlayerProgress
                        )
                        SplitFilterWithRecordAction(actionModel)
                    }
                }
            }
        }
    }

    /**
     * Builds a new filter that copies the selected one's lut, color, start and duration, so the
     * copy lies on the same time range under a new id.
     */
    fun copyFilterActionCreator(): (EditState, Store<EditState>) -> Action? = { state: EditState, _: Store<EditState> ->
        val uuid = getSelectedFilterUuid(state)
        uuid?.let {
            val model = state.mediaModel.filterModels.find { filter ->
                filter.uuid == it
            }
            model?.let { filterModel ->
                when {
                    // Only the NUMBER_OUT_OF_LIMIT result blocks the copy; any other AddState
                    // falls through to creating the action.
                    TrackOperateRule.checkAddState(
                        state,
                        filterModel.startTimeUs,
                        filterModel.durationUs
                    ) == TrackOperateRule.AddState.NUMBER_OUT_OF_LIMIT -> {
                        ToastUtils.showToastRes(null, StringResources.track_num_out_of_limit)
                        null
                    }
                    else -> {
                        val newUuid = UUID.randomUUID().toString()

                        val actionModel = AddFilterActionModel(
                            newUuid,
                            filterModel.lut,
                            filterModel.color,
                            filterModel.startTimeUs,
                            filterModel.durationUs
                        )
                        CopyFilterWithRecordAction(actionModel)
                    }
                }
            }
        }
    }

    /**
     * Unlike split and copy, this does not look the id up in filterModels; any non-null selected
     * activeId yields a delete action.
     */
    fun deleteFilterActionCreator(): (EditState, Store<EditState>) -> Action? = { state: EditState, _: Store<EditState> ->
        val uuid = getSelectedFilterUuid(state)
        uuid?.let {
            val actionModel = DeleteFilterActionModel(it)
            DeleteFilterWithRecordAction(actionModel)
        }
    }

    /**
     * Uses activeId of the selected filter, or null when nothing is selected, which every creator
     * above treats as "no action".
     */
    private fun getSelectedFilterUuid(state: EditState) =
        state.getSelectedFilter()?.activeId

    class HandlerFactory : AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {

        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> =
            FilterMenuProvider()
    }
}
