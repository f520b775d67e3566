/*
 * Watches a fixed set of action types and, for each one, dispatches a ChangeMenuAction that sets
 * the editor's menu level and item, then passes the original action on unchanged.
 * dispatchMenuItems maps each action type to a menu. SelectTimelineAction, and AddPipAction
 * rewritten into one, go to dispatchSubMenu, which switches on the selected item's numeric type
 * and hands stickers to dispatchStickerMenu. Every ChangeMenuAction carries handlers from
 * MenuStrategyRouter.getHandlers, built from an item type, the current state and the triggering
 * action. The menu action is dispatched before next is called.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import app.edit.action3.AddAudioFromTextAction
import app.edit.action3.AddPipAction
import app.edit.action3.BundleAction
import app.edit.action3.ChangeMenuAction
import app.edit.action3.EffectGroupMenuClickAction
import app.edit.action3.EmptyAction
import app.edit.action3.FilterMenuClickAction
import app.edit.action3.NoneAction
import app.edit.action3.OpenFragmentAction
import app.edit.action3.PipMenuAction
import app.edit.action3.ReplacePipAction
import app.edit.action3.ReplaceVideoAction
import app.edit.action3.SelectItem
import app.edit.action3.SelectTimelineAction
import app.edit.core2.Action
import app.edit.state.EditState
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.menubar.menu.AudioMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.EffectGroupSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.EffectSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.FilterSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.MainMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.PipSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.StickerSubMenuItemType
import com.tencent.videocut.module.edit.quaverio.EMenuIndex
import menu.handler.MenuArgs
import menu.handler.MenuStrategyRouter

/**
 * Curried as dispatch and state getter, then next, then the action; the type check keeps unrelated
 * actions away from the menu logic entirely.
 */
val menuMiddleware = { dispatch: (Action) -> Unit, getState: () -> EditState ->
    { next: (Action) -> Unit ->
        { reAction: Action ->
            if (reAction is OpenFragmentAction ||
                reAction is SelectTimelineAction ||
                reAction is ReplaceVideoAction ||
                reAction is ReplacePipAction ||
                reAction is PipMenuAction ||
                reAction is BundleAction ||
                reAction is AddPipAction ||
                reAction is EmptyAction ||
                reAction is FilterMenuClickAction ||
                reAction is AddAudioFromTextAction ||
                reAction is NoneAction ||
                reAction is EffectGroupMenuClickAction) {
                // getState is read here, before next runs, so MenuArgs holds the state as it was
                // before this action moves down the chain.
                dispatchMenuItems(getState.invoke(), reAction, dispatch)
            }
            // Runs for every action, matched or not, so this middleware never drops or replaces an
            // action; it only issues menu changes ahead of it.
            next(reAction)
        }
    }
}

/**
 * 处理对应的菜单显示
 */
private fun dispatchMenuItems(
    state: EditState,
    action: Action,
    dispatch: (Action) -> Unit
) {
    // Branches map action types to menus; a type that passed the filter but has no branch, such as
    // AddAudioFromTextAction, reaches the empty else and dispatches nothing.
    when (action) {
        is NoneAction -> {
            // A NoneAction opens the TEXT entry at sub menu level, with TEXT also used as the
            // handler key.
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.SUB_MENU,
                    MainMenuItemType.TEXT,
                    MenuStrategyRouter.getHandlers(
                        MenuArgs(
                            MainMenuItemType.TEXT,
                            state,
                            action
                        )
                    )
                )
            )
        }
        is OpenFragmentAction -> {
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.SUB_MENU,
                    MainMenuItemType.STICKER,
                    MenuStrategyRouter.getHandlers(MenuArgs(MainMenuItemType.STICKER, state, action))
                )
            )
        }
        is SelectTimelineAction -> {
            // Timeline selections depend on the selected item's type, so the choice is delegated.
            dispatchSubMenu(action,  state, dispatch)
        }
        is AddPipAction -> {
            // The PIP id is wrapped in a synthetic selection of type 7 with extra set to true, so
            // it follows the type-7 PIP branch below, and MenuArgs receives that synthetic action
            // rather than the AddPipAction.
            dispatchSubMenu(
                SelectTimelineAction(SelectItem(action.id, 7, extra = true)),
                state,
                dispatch
            )
        }
        is PipMenuAction -> {
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.SUB_MENU,
                    MainMenuItemType.PIP,
                    MenuStrategyRouter.getHandlers(MenuArgs(MainMenuItemType.PIP, state, action))
                )
            )
        }
        is ReplaceVideoAction -> {
            // Uses the same menu and handler key as selecting a type-1 item on the timeline.
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.SUB_MENU,
                    MainMenuItemType.CUT,
                    MenuStrategyRouter.getHandlers(MenuArgs(MainMenuItemType.CUT, state, action))
                )
            )
        }
        is ReplacePipAction -> {
            // Goes to the third menu level under PIP, with handlers looked up by
            // PipSubMenuItemType.ADD, the same pair the type-7 branch picks when the stack top is
            // missing or already PIP.
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.THIRD_MENU,
                    MainMenuItemType.PIP,
                    MenuStrategyRouter.getHandlers(MenuArgs(PipSubMenuItemType.ADD, state, action))
                )
            )
        }
        is EmptyAction -> {
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.SUB_MENU,
                    MainMenuItemType.AUDIO,
                    MenuStrategyRouter.getHandlers(
                        MenuArgs(
                            MainMenuItemType.AUDIO,
                            state,
                            action
                        )
                    )
                )
            )
        }
        is FilterMenuClickAction -> {
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.SUB_MENU,
                    MainMenuItemType.FILTER,
                    MenuStrategyRouter.getHandlers(
                        MenuArgs(
                            MainMenuItemType.FILTER,
                            state,
                            action
                        )
                    )
                )
            )
        }
        is BundleAction -> {
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.SUB_MENU,
                    MainMenuItemType.EFFECT,
                    MenuStrategyRouter.getHandlers(
                        MenuArgs(
                            MainMenuItemType.EFFECT,
                            state,
                            action
                        )
                    )
                )
            )
        }
        is EffectGroupMenuClickAction -> {
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.SUB_MENU,
                    MainMenuItemType.EFFECT_GROUP,
                    MenuStrategyRouter.getHandlers(
                        MenuArgs(
                            MainMenuItemType.EFFECT_GROUP,
                            state,
                            action
                        )
                    )
                )
            )
        }
        else -> {}
    }
}

/**
 * Serves both real timeline selections and the selection built from AddPipAction; action.item.type
 * picks both the menu level and the handler key.
 */
fun dispatchSubMenu(action: SelectTimelineAction, state: EditState, dispatch: (Action) -> Unit) {
    // There is no else branch: a type with no case, for example 2, dispatches nothing, and the
    // middleware still passes the original action on.
    when (action.item.type) {
        1 -> {
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.SUB_MENU,
                    MainMenuItemType.CUT,
                    MenuStrategyRouter.getHandlers(MenuArgs(MainMenuItemType.CUT, state, action))
                )
            )
        }
        6 -> {
            // Audio selections open a third-level menu keyed by AudioMenuItemType.SELECT_AUDIO for
            // both the menu and its handlers.
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.THIRD_MENU,
                    AudioMenuItemType.SELECT_AUDIO,
                    MenuStrategyRouter.getHandlers(
                        MenuArgs(
                            AudioMenuItemType.SELECT_AUDIO,
                            state,
                            action
                        )
                    )
                )
            )
        }
        4 -> {
            // Stickers need a further split on item.extra, so the choice moves to
            // dispatchStickerMenu.
            dispatchStickerMenu(action, dispatch, state)
        }
        5 -> {
            // The menu is keyed by MainMenuItemType.FILTER, while the handlers come from
            // FilterSubMenuItemType.SELECT_FILTER, so the two keys differ in this branch.
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.THIRD_MENU,
                    MainMenuItemType.FILTER,
                    MenuStrategyRouter.getHandlers(
                        MenuArgs(
                            FilterSubMenuItemType.SELECT_FILTER,
                            state,
                            action
                        )
                    )
                )
            )
        }
        3 -> {
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.THIRD_MENU,
                    EffectSubMenuItemType.EFFECT_SELECT,
                    MenuStrategyRouter.getHandlers(
                        MenuArgs(
                            EffectSubMenuItemType.EFFECT_SELECT,
                            state,
                            action
                        )
                    )
                )
            )
        }
        // Worked cases: a null or empty stack gives false and the third menu; a top pair whose
        // first is PIP also gives false; a top pair whose first is CUT gives true and the PIP sub
        // menu. takeIf keeps peek from being called on an empty stack.
        7 -> {
            // Top of the menu stack is another menu: open the PIP sub menu, else its third menu
            if (state.menuState?.menuStack?.takeIf { it.isNotEmpty() }?.peek() != null &&
                state.menuState?.menuStack?.takeIf { it.isNotEmpty() }?.peek()?.first != MainMenuItemType.PIP) {
                dispatch(
                    ChangeMenuAction(
                        EMenuIndex.SUB_MENU,
                        MainMenuItemType.PIP,
                        MenuStrategyRouter.getHandlers(MenuArgs(MainMenuItemType.PIP, state, action))
                    )
                )
            } else {
                // Handlers come from PipSubMenuItemType.ADD while the menu key stays
                // MainMenuItemType.PIP, matching the ReplacePipAction branch.
                dispatch(
                    ChangeMenuAction(
                        EMenuIndex.THIRD_MENU,
                        MainMenuItemType.PIP,
                        MenuStrategyRouter.getHandlers(MenuArgs(PipSubMenuItemType.ADD, state, action))
                    )
                )
            }
        }
        8 -> {
            dispatch(
                ChangeMenuAction(
                    EMenuIndex.THIRD_MENU,
                    MainMenuItemType.EFFECT_GROUP,
                    MenuStrategyRouter.getHandlers(MenuArgs(EffectGroupSubMenuItemType.SELECT_EFFECT_GROUP, state, action))
                )
            )
        }
    }
}

/**
 * Builds exactly one ChangeMenuAction from the when expression and dispatches it once; all three
 * results sit at third menu level and use the same sticker sub type as both menu key and handler
 * key.
 */
fun dispatchStickerMenu(action: SelectTimelineAction, dispatch: (Action) -> Unit, state: EditState){
    dispatch(
        when (action.item.extra) {
            StickerModel.Type.TEXT -> {
                ChangeMenuAction(
                    EMenuIndex.THIRD_MENU,
                    StickerSubMenuItemType.SELECT_TEXT,
                    MenuStrategyRouter.getHandlers(MenuArgs(StickerSubMenuItemType.SELECT_TEXT, state, action))
                )
            }
            StickerModel.Type.TEXT_TEMPLATE -> {
                ChangeMenuAction(
                    EMenuIndex.THIRD_MENU,
                    StickerSubMenuItemType.SELECT_TEMPLATE,
                    MenuStrategyRouter.getHandlers(MenuArgs(StickerSubMenuItemType.SELECT_TEMPLATE, state, action))
                )
            }
            else -> {
                ChangeMenuAction(
                    EMenuIndex.THIRD_MENU,
                    StickerSubMenuItemType.SELECT_STICKER,
                    MenuStrategyRouter.getHandlers(MenuArgs(StickerSubMenuItemType.SELECT_STICKER, state, action))
                )
            }
        }
    )
}
