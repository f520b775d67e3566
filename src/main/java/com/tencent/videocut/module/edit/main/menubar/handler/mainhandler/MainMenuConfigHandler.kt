package com.tencent.videocut.module.edit.main.menubar.handler.mainhandler

import android.os.Bundle
import app.download.ui.DrawableIds
import app.edit.action3.BundleAction
import app.edit.action3.EffectGroupMenuClickAction
import app.edit.action3.EmptyAction
import app.edit.action3.FilterMenuClickAction
import app.edit.action3.NoneAction
import app.edit.action3.OpenFragmentAction
import app.edit.action3.PipMenuAction
import app.edit.action3.PlaceholderEditAction
import app.edit.action3.SelectItem
import app.edit.action3.SelectTimelineAction
import app.edit.action3.TimelineTimeRange
import app.edit.core.StringResources
import app.edit.core2.Action
import app.edit.menu.scene.MenuItemInfo
import app.edit.state.EditState
import com.tencent.vcut.R
import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum
import com.tencent.videocut.module.edit.main.menubar.menu.MainMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.createMaterialLibraryActionCreator
import com.tencent.videocut.module.edit.main.menubar.menu.createOpenDetailFragmentActionCreator
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateFragment
import com.tencent.videocut.module.edit.main.transition.openTransitionPanelActionCreator
import com.tencent.videocut.reduxcore.Store

/**
 * 主菜单（一级菜单）配置。每一项点击后发出的 Action 由菜单中间件转成对应的二级菜单：
 * 剪辑选中光标处的片段，音频 EmptyAction，文字 NoneAction，贴纸 OpenFragmentAction，
 * 特效 BundleAction，滤镜 / 调节 FilterMenuClickAction，画中画 PipMenuAction，
 * 背景 PlaceholderEditAction，影剧特效 EffectGroupMenuClickAction。
 */
fun getDefaultMainMenuList(): List<MenuItemInfo> = listOf(
    MenuItemInfo(
        key = "cut",
        type = MainMenuItemType.CUT,
        nameDefault = StringResources.menu_default_text_cut,
        iconDefault = R.drawable.icon_edit_toolbar_edit,
        actionCreator = selectClipAtCursorActionCreator()
    ),
    MenuItemInfo(
        key = "audio",
        type = MainMenuItemType.AUDIO,
        nameDefault = StringResources.menu_default_text_audio,
        iconDefault = DrawableIds.icon_edit_toolbar_audio,
        action = EmptyAction()
    ),
    MenuItemInfo(
        key = "text",
        type = MainMenuItemType.TEXT,
        nameDefault = StringResources.menu_default_text_add_text,
        iconDefault = R.drawable.icon_edit_toolbar_text,
        action = NoneAction()
    ),
    MenuItemInfo(
        key = "text_template",
        type = MainMenuItemType.TEXT_TEMPLATE,
        nameDefault = StringResources.menu_default_text_text_template,
        iconDefault = DrawableIds.icon_text_toolbar_text_template,
        actionCreator = createOpenDetailFragmentActionCreator(TextStickerTemplateFragment::class.java)
    ),
    MenuItemInfo(
        key = "sticker",
        type = MainMenuItemType.STICKER,
        nameDefault = StringResources.menu_default_text_sticker,
        iconDefault = DrawableIds.icon_edit_toolbar_stickers,
        action = OpenFragmentAction()
    ),
    MenuItemInfo(
        key = "background",
        type = MainMenuItemType.BACKGROUND,
        nameDefault = StringResources.menu_default_text_background,
        iconDefault = R.drawable.icon_edit_toolbar_background,
        action = PlaceholderEditAction()
    ),
    MenuItemInfo(
        key = "effect",
        type = MainMenuItemType.EFFECT,
        nameDefault = StringResources.menu_default_text_effect,
        iconDefault = DrawableIds.icon_edit_toolbar_special_effects,
        action = BundleAction()
    ),
    MenuItemInfo(
        key = "filter",
        type = MainMenuItemType.FILTER,
        nameDefault = StringResources.menu_default_text_filter,
        iconDefault = DrawableIds.icon_edit_toolbar_filter,
        action = FilterMenuClickAction(filterTab(FilterTabTypeEnum.FILTER))
    ),
    MenuItemInfo(
        key = "adjust",
        type = MainMenuItemType.ADJUST,
        nameDefault = StringResources.menu_default_text_adjust,
        iconDefault = DrawableIds.icon_edit_toolbar_adjust,
        action = FilterMenuClickAction(filterTab(FilterTabTypeEnum.ADJUST))
    ),
    MenuItemInfo(
        key = "pip",
        type = MainMenuItemType.PIP,
        nameDefault = StringResources.menu_default_text_pip,
        iconDefault = DrawableIds.icon_edit_toolbar_picture_in,
        action = PipMenuAction()
    ),
    MenuItemInfo(
        key = "material_library",
        type = MainMenuItemType.MATERIAL_LIBRARY,
        nameDefault = StringResources.menu_default_text_material,
        iconDefault = R.drawable.icon_edit_toolbar_material,
        actionCreator = createMaterialLibraryActionCreator()
    ),
    MenuItemInfo(
        key = "transition",
        type = MainMenuItemType.TRANSITION,
        nameDefault = StringResources.transition,
        iconDefault = R.drawable.icon_edit_toolbar_frame,
        actionCreator = openTransitionPanelActionCreator()
    ),
    MenuItemInfo(
        key = "effect_group",
        type = MainMenuItemType.EFFECT_GROUP,
        nameDefault = StringResources.menu_default_text_effect_group,
        iconDefault = DrawableIds.icon_edit_toolbar_effect_group,
        action = EffectGroupMenuClickAction()
    ),
)

private fun filterTab(tab: FilterTabTypeEnum) = Bundle().apply { putParcelable("FilterTabType", tab) }

/**
 * 选中播放光标处的主轨片段（光标在最后一个片段之后时选中最后一个），菜单中间件据此打开剪辑二级菜单。
 * 主轨为空时不发出 Action。
 */
internal fun selectClipAtCursorActionCreator(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val clips = state.mediaModel.mediaClips
    val time = state.previewState.currentPlayerProgress
    var start = 0L
    var index = clips.lastIndex
    for ((i, clip) in clips.withIndex()) {
        val duration = clip.resource?.scaleDuration ?: 0L
        if (time < start + duration || i == clips.lastIndex) {
            index = i
            break
        }
        start += duration
    }
    clips.getOrNull(index)?.resource?.let { resource ->
        SelectTimelineAction(SelectItem(resource.uuid, 1, TimelineTimeRange(start, resource.scaleDuration), null))
    }
}
