/*
 * Decides whether a requested menu state change should be blocked. It uses three inputs: the
 * ordinal of each state's menuIndex, the top of the current menu stack, and emptiness checks on
 * the edit data. shouldBlockMenu applies the other checks in a fixed order. An unchanged state is
 * allowed first, before regressions, the root-only rule or item checks are considered.
 */
package menu.router

import common.list.ItemMarker
import app.edit.state.EditState
import app.edit.state.MenuState
import com.tencent.videocut.module.edit.main.effectgroup.isEffectGroupEmpty
import com.tencent.videocut.module.edit.main.menubar.menu.MainMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.RootMenuType
import com.tencent.videocut.module.edit.quaverio.middleware.allStickersNonDefault
import com.tencent.videocut.module.edit.quaverio.middleware.hasNoPips
import com.tencent.videocut.module.edit.quaverio.middleware.isFilterModelsEmpty
import com.tencent.videocut.module.edit.quaverio.middleware.isSpecialEffectsEmpty

/**
 * 菜单路由的规则判断工具
 */
internal object MenuRouteChecker {

    /**
     * 判断路由是否发生了状态“回退”：
     * 新状态的 menuIndex 序号比当前状态小
     */
    fun isStateRegression(
        currentState: MenuState?,
        newState: MenuState
    ): Boolean {
        // With no current state there is nothing to regress from, so a null current state never
        // counts as a regression.
        if (currentState == null) return false
        // This compares enum declaration order. A move from an index at ordinal 2 to one at
        // ordinal 1 is a regression; an equal or higher ordinal is not.
        return currentState.menuIndex.ordinal > newState.menuIndex.ordinal
    }
    /**
     * 判断前后状态是否相同
     */
    fun isSameState(
        currentState: MenuState?,
        newState: MenuState
    ): Boolean = currentState?.menuIndex == newState.menuIndex
    /**
     * 根据编辑数据判断某个一级菜单项是否允许被点击进入。
     *
     * 主要用于 **Sticker / Pip / Filter / Effect** 等业务模型类型。
     */
    fun canOpenMenu(
        editData: EditState?,
        item: ItemMarker?
    ): Boolean = when (item) {
        // Each branch returns its helper's result unchanged, and true lets the item open. editData
        // is passed along even when it is null. Any other item, including null, gives false, and
        // shouldBlockMenu turns that into a block.
        MainMenuItemType.PIP         -> editData.hasNoPips()
        MainMenuItemType.STICKER     -> editData.allStickersNonDefault()
        MainMenuItemType.FILTER      -> editData.isFilterModelsEmpty()
        MainMenuItemType.EFFECT      -> editData.isSpecialEffectsEmpty()
        MainMenuItemType.EFFECT_GROUP-> isEffectGroupEmpty(editData)
        else -> false
    }
    /**
     * 综合判断当前菜单路由是否需要阻断
     *
     * 规则顺序：
     * 1. 前后状态相同，直接放行
     * 2. 状态回退，直接阻断
     * 3. 未处于根节点（ROOT）时，直接阻断
     * 4. 处于根节点时，依据一级菜单项类型判断是否可进入
     */
    fun shouldBlockMenu(
        editData: EditState?,
        currentState: MenuState?,
        newState: MenuState
    ): Boolean {
        // 规则 1：前后状态完全一致
        if (isSameState(currentState, newState)) return false
        // 规则 2：状态回退时阻断
        if (isStateRegression(currentState, newState)) return true
        // 规则 3：当前状态或栈顶为空时不拦截，不在 ROOT 时拦截
        val currentType = currentState?.menuStack?.peek()?.first ?: return false
        // This is reached only when the current state and its stack top both exist. Any top other
        // than ROOT blocks the change, for example moving to a new index while a second-level menu
        // is open.
        if (currentType != RootMenuType.ROOT) return true

        // 规则 4：ROOT 时根据目标 item 类型决策
        return !canOpenMenu(editData, newState.menuStack.peek().first)
    }
}
