/*
 * Reduces editor actions into a new MenuState, which holds a stack of (menu marker, menu items)
 * levels and the EMenuIndex of the shown level. reduce picks one case per action and builds its
 * changes from pushMenuItem and popMenuLevel, neither of which mutates the incoming stack.
 * pushMenuItem asks resolveMenuIndex for the target level, then replaces the top when that level
 * equals the current depth and appends otherwise. Back-style actions go through applyPipMenu,
 * which trims scene menus, pops a level and may rebuild the picture-in-picture sub-menu. Handler
 * lists for pushed levels come from MenuStrategyRouter.
 */
package app.animation.switchmap

import app.edit.action2.AddEffectGroupModelAction
import app.edit.action2.DeleteEffectGroupModelAction
import app.edit.action2.ReplaceEffectGroupModelAction
import app.edit.action3.AddAudioFromTextAction
import app.edit.action3.ChangeMenuAction
import app.edit.action3.ChangePipSelectMenuAction
import app.edit.action3.FreezePipVideoAction
import app.edit.action3.FreezeVideoAction
import app.edit.action3.MenuBackClickAction
import app.edit.action3.PanelCloseWhenNoAddAction
import app.edit.action3.PlaceholderEditAction
import app.edit.action3.SelectTimelineAction
import app.edit.action3.UnSelectTimelineAction
import app.edit.core2.Action
import app.edit.core2.EmptyAction
import app.edit.menu.scene.MenuItemInfo
import app.edit.menu.scene.MenuSceneRegistry
import app.edit.player.mapping.TransitionSelectExtra
import app.edit.state.EditState
import app.edit.state.MenuState
import com.tencent.videocut.module.edit.main.menubar.menu.AudioMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.EffectGroupSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.MainMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.PipSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.RootMenuType
import com.tencent.videocut.module.edit.quaverio.EMenuIndex
import common.list.ItemMarker
import java.util.Stack
import kotlin.math.max
import menu.handler.MenuArgs
import menu.handler.MenuStrategyRouter

object MenuStateReducer {

    /**
     * Every branch except EmptyAction treats a null menuState as a fresh MenuState. EmptyAction
     * uses the null only to seed the root menu. The first matching type wins, and unlisted actions
     * keep the state.
     */
    fun reduce(action: Action, menuState: MenuState?, editState: EditState?): MenuState =
        when (action) {
            is EmptyAction -> if (menuState == null) {
                // Seeds the stack with the root menu at MAIN_MENU, looking up its handlers with a
                // null editState.
                pushMenuItem(
                    MenuState(),
                    EMenuIndex.MAIN_MENU,
                    RootMenuType.ROOT,
                    MenuStrategyRouter.getHandlers(MenuArgs(RootMenuType.ROOT, null, action)),
                    editState,
                )
            } else {
                menuState
            }

            is ChangeMenuAction -> pushMenuItem(
                menuState.orEmpty(),
                action.index,
                action.menuType,
                action.menus,
                editState,
            )

            is MenuBackClickAction,
            is PanelCloseWhenNoAddAction,
            ->
                menuState.orEmpty().applyPipMenu(editState, action)

            is UnSelectTimelineAction ->
                menuState.orEmpty().applyPipMenu(editState, action)

            is SelectTimelineAction -> menuState.orEmpty().reduceTransition(action, editState)
            is PlaceholderEditAction -> pushMenuItem(
                menuState.orEmpty(),
                EMenuIndex.SUB_MENU,
                MainMenuItemType.BACKGROUND,
                emptyList(),
                editState,
            )

            is ChangePipSelectMenuAction -> menuState.orEmpty().let { menu ->
                val stack = menu.menuStack
                // The PIP sub-menu is pushed first only when some other menu is on top. An empty
                // stack, or one already showing PIP, skips it. For example, [ROOT] with no scene
                // entry becomes [ROOT, PIP] at SUB_MENU.
                val withSub = if (stack.isNotEmpty() && stack.peek().first != MainMenuItemType.PIP) {
                    pushMenuItem(menu, EMenuIndex.SUB_MENU, MainMenuItemType.PIP, action.subMenus.orEmpty(), editState)
                } else {
                    menu
                }
                // With PIP now on top, resolveMenuIndex gives max(2, 3) = 3, which is THIRD_MENU.
                // So [ROOT, PIP] grows to [ROOT, PIP, PIP], while an existing PIP third level at
                // depth 3 is replaced.
                pushMenuItem(withSub, EMenuIndex.THIRD_MENU, MainMenuItemType.PIP, action.thirdMenus.orEmpty(), editState)
            }

            is AddAudioFromTextAction -> menuState.orEmpty().takeIf { action.isAutoActive }?.let { menu ->
                pushMenuItem(
                    pushMenuItem(
                        menu.popMenuLevel().popMenuLevel(),
                        EMenuIndex.SUB_MENU,
                        MainMenuItemType.AUDIO,
                        MenuStrategyRouter.getHandlers(MenuArgs(MainMenuItemType.AUDIO, editState, action)),
                        editState,
                    ),
                    EMenuIndex.THIRD_MENU,
                    AudioMenuItemType.SELECT_AUDIO,
                    MenuStrategyRouter.getHandlers(MenuArgs(AudioMenuItemType.SELECT_AUDIO, editState, action)),
                    editState,
                )
            } ?: menuState.orEmpty()

            is FreezeVideoAction -> pushMenuItem(
                menuState.orEmpty(),
                EMenuIndex.SUB_MENU,
                MainMenuItemType.CUT,
                MenuStrategyRouter.getHandlers(MenuArgs(MainMenuItemType.CUT, editState, action)),
                editState,
            )

            is FreezePipVideoAction -> pushMenuItem(
                menuState.orEmpty(),
                EMenuIndex.THIRD_MENU,
                MainMenuItemType.PIP,
                MenuStrategyRouter.getHandlers(MenuArgs(PipSubMenuItemType.ADD, editState, action)),
                editState,
            )

            is AddEffectGroupModelAction -> pushMenuItem(
                menuState.orEmpty(),
                EMenuIndex.THIRD_MENU,
                EffectGroupSubMenuItemType.SELECT_EFFECT_GROUP,
                MenuStrategyRouter.getHandlers(MenuArgs(EffectGroupSubMenuItemType.SELECT_EFFECT_GROUP, editState, action)),
                editState,
            )

            is ReplaceEffectGroupModelAction -> pushMenuItem(
                menuState.orEmpty(),
                EMenuIndex.THIRD_MENU,
                EffectGroupSubMenuItemType.SELECT_EFFECT_GROUP,
                MenuStrategyRouter.getHandlers(MenuArgs(EffectGroupSubMenuItemType.SELECT_EFFECT_GROUP, editState, action)),
                editState,
            )

            is DeleteEffectGroupModelAction -> menuState.orEmpty().applyPipMenu(editState, action)
            else -> menuState.orEmpty()
        }

    /**
     * Pops the top level when its marker has an entry in MenuSceneRegistry.sceneMap. An empty
     * stack, or a top without an entry, returns the same instance.
     */
    fun MenuState.trimUnsupportedMenu(): MenuState {
        val stack = menuStack
        if (stack.isEmpty()) return this
        val menuType = stack.peek().first
        return if (MenuSceneRegistry.sceneMap[menuType] != null) this.popMenuLevel() else this
    }

    /**
     * Steps back from the shown level. needRefreshPipSubMenu must be read before any pop, because
     * it checks the original top for a PIP menu at THIRD_MENU. If that level is left and the new
     * top is not PIP, the PIP sub-menu is rebuilt with fresh handlers.
     */
    fun MenuState.applyPipMenu(editState: EditState?, action: Action): MenuState {
        val beforeState = this
        val needRefreshPipSubMenu =
            beforeState.menuStack.peekOrNull()?.first == MainMenuItemType.PIP &&
                beforeState.menuIndex == EMenuIndex.THIRD_MENU

        // This can drop two levels: one in trimUnsupportedMenu when the top has a scene entry,
        // then one in popMenuLevel.
        val afterRemoveState = beforeState.trimUnsupportedMenu().popMenuLevel()

        // 从第三级画中画菜单回退后，若栈顶不再是画中画，则重新压入画中画二级菜单
        return if (needRefreshPipSubMenu &&
            (afterRemoveState.menuStack.peekOrNull()?.first != MainMenuItemType.PIP)
        ) {
            // Example without scene entries: [ROOT, X, PIP] at THIRD_MENU pops to [ROOT, X] at
            // SUB_MENU. Dropping X here makes the push resolve to 1 + 1 = 2, which is SUB_MENU.
            // Left in place, X would send PIP to 2 + 1 = 3, which is THIRD_MENU.
            val finalState = if (afterRemoveState.menuIndex == EMenuIndex.SUB_MENU) {
                afterRemoveState.popMenuLevel()
            } else {
                afterRemoveState
            }
            pushMenuItem(
                finalState,
                EMenuIndex.SUB_MENU,
                MainMenuItemType.PIP,
                MenuStrategyRouter.getHandlers(MenuArgs(MainMenuItemType.PIP, editState, action)),
                editState,
            )
        } else {
            afterRemoveState
        }
    }

    /**
     * 按真实菜单索引入栈
     * 栈深度与真实索引同级时先移除栈顶，然后再压入新菜单
     * */
    fun pushMenuItem(
        menuState: MenuState,
        menuIndex: EMenuIndex,
        menuType: ItemMarker,
        menus: List<MenuItemInfo>,
        editState: EditState?,
    ): MenuState {
        val oldMenuList = menuState.menuStack
        val realMenuIndex = resolveMenuIndex(menuIndex, menuType, oldMenuList, editState)
        val normalizeMenuList = oldMenuList.toMutableList().apply {
            // Depth is compared with ordinal + 1. Pushing CUT again onto [ROOT, CUT] at SUB_MENU
            // resolves to max(2, 2) = 2, so the old CUT entry is replaced. A deeper resolved level
            // keeps every entry.
            if (oldMenuList.size == realMenuIndex.ordinal + 1) {
                removeLast()
            }
        }
        return menuState.copy(
            menuIndex = realMenuIndex,
            menuStack = Stack<Pair<ItemMarker, List<MenuItemInfo>>>().apply {
                addAll(normalizeMenuList)
                push(menuType to menus)
            },
        )
    }

    /**
     * 根据入参计算出真实的菜单索引，比对栈顶菜单类型和即将展示的菜单
     * 1、相同、滤镜菜单后进入裁剪且没有滤镜、或栈顶菜单在场景表中时，取栈深度与入参索引的较大者
     * 2、否则在正常的菜单顺序上，顺序+1
     * */
    fun resolveMenuIndex(
        menuIndex: EMenuIndex,
        menuType: ItemMarker,
        oldMenuList: Stack<Pair<ItemMarker, List<MenuItemInfo>>>,
        editState: EditState?,
    ): EMenuIndex {
        if (oldMenuList.isEmpty()) return menuIndex
        val currentMenuItemType = oldMenuList.peek().first
        // The first three cases never place the menu below the current depth or below the
        // requested ordinal + 1.
        val realIndex = when {
            currentMenuItemType == menuType -> max(oldMenuList.size, menuIndex.ordinal + 1)
            isCutAllowedWithoutFilters(menuType, oldMenuList, editState) -> max(oldMenuList.size, menuIndex.ordinal + 1)
            MenuSceneRegistry.sceneMap[currentMenuItemType] != null -> max(oldMenuList.size, menuIndex.ordinal + 1)
            else -> oldMenuList.size + 1
        }
        // Depth 1 maps to MAIN_MENU, 2 to SUB_MENU, and 3 or more to THIRD_MENU. Under the default
        // rule, a different menu over two levels gets 2 + 1 = 3, whatever level was requested.
        return when (realIndex) {
            1 -> EMenuIndex.MAIN_MENU
            2 -> EMenuIndex.SUB_MENU
            else -> EMenuIndex.THIRD_MENU
        }
    }

    /**
     * True only when pushing CUT while FILTER is on top and the edit has no filter models. An
     * empty stack gives false.
     */
    fun isCutAllowedWithoutFilters(
        menuType: ItemMarker,
        oldMenuList: Stack<Pair<ItemMarker, List<MenuItemInfo>>>,
        editState: EditState?,
    ): Boolean {
        if (oldMenuList.isEmpty()) return false
        val filterModels = editState?.mediaModel?.filterModels
        // A null editState, media model or list yields null, and null != false is true, so missing
        // filters count the same as an empty list.
        val canCutWithoutFilter = filterModels?.isEmpty() != false

        // 栈顶是滤镜菜单且没有滤镜时，进入裁剪菜单
        return menuType == MainMenuItemType.CUT && oldMenuList.peek().first == MainMenuItemType.FILTER && canCutWithoutFilter
    }

    /**
     * Removes the top level on a copy. A one-entry stack, or a state already at MAIN_MENU, is
     * returned unchanged. The index drops one ordinal, except that a single remaining entry means
     * MAIN_MENU. For example, [ROOT, A, B] at THIRD_MENU becomes [ROOT, A] at SUB_MENU, and [ROOT,
     * A] becomes [ROOT] at MAIN_MENU.
     */
    fun MenuState.popMenuLevel(): MenuState {
        if (menuStack.size <= 1 || menuIndex == EMenuIndex.MAIN_MENU) return this

        val menuList = Stack<Pair<ItemMarker, List<MenuItemInfo>>>().apply {
            addAll(this@popMenuLevel.menuStack.toList())
            pop()
        }
        val nextOrdinal = if (menuList.size == 1) EMenuIndex.MAIN_MENU.ordinal else menuIndex.ordinal - 1
        return copy(
            menuIndex = EMenuIndex.values()[nextOrdinal],
            menuStack = menuList,
        )
    }

    /**
     * Only timeline items of type 2 open the transition sub-menu; any other type returns the state
     * unchanged.
     */
    fun MenuState.reduceTransition(action: SelectTimelineAction, editState: EditState?) =
        if (action.item.type == 2) {
            val extra = action.item.extra as? TransitionSelectExtra
            // When the previous selection type is positive and not 2, one level is popped first,
            // so the transition menu takes the place of the menu for that selection. A missing
            // extra counts as 0 and pushes onto the current state.
            if ((extra?.lastSelectType ?: 0) > 0 && extra?.lastSelectType != 2) {
                pushMenuItem(
                    popMenuLevel(),
                    EMenuIndex.SUB_MENU,
                    MainMenuItemType.TRANSITION,
                    emptyList<MenuItemInfo>(),
                    editState,
                )
            } else {
                pushMenuItem(
                    this,
                    EMenuIndex.SUB_MENU,
                    MainMenuItemType.TRANSITION,
                    emptyList<MenuItemInfo>(),
                    editState,
                )
            }
        } else {
            this
        }

    private fun MenuState?.orEmpty(): MenuState = this ?: MenuState()

    /**
     * Returns null on an empty stack, where Stack.peek would throw EmptyStackException.
     */
    fun <T> Stack<T>.peekOrNull(): T? = if (isEmpty()) null else peek()
}
