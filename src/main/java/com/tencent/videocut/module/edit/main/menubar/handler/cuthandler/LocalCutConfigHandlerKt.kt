/*
 * Defines the default entries of the clip-editing sub-menu, plus two helpers that read feature
 * flags from the PermissionService obtained through Router. The list holds fifteen MenuItemInfo
 * entries, each with a key, a type, a default label and an icon. Each entry also sets exactly one
 * of two click paths: a fixed page action (opening a bottom detail fragment, a rotate action or a
 * no-op) or an actionCreator built by a cut helper. Each entry also carries a report lambda that
 * passes the clicked view and its own element id to ActionReporter.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.cuthandler

import android.os.Bundle
import app.device.service.PermissionService
import app.edit.action3.CutRotateClickAction
import app.edit.action3.NoOpPageAction
import app.edit.action3.OpenBottomDetailAction
import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import app.report3.ActionReporter
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.edit.main.cut.copyClipActionCreator
import com.tencent.videocut.module.edit.main.cut.cropMediaClip
import com.tencent.videocut.module.edit.main.cut.cutReplaceClick
import com.tencent.videocut.module.edit.main.cut.divisionClip
import com.tencent.videocut.module.edit.main.cut.reverseVideoClick
import com.tencent.videocut.module.edit.main.cut.switchMainToPip
import com.tencent.videocut.module.edit.main.cut.videorate.VideoRateFragment
import com.tencent.videocut.module.edit.main.cut.voice.VoiceChangeFragment
import com.tencent.videocut.module.edit.main.cut.volume.VideoFadeVolumeFragment
import com.tencent.videocut.module.edit.main.cut.volume.VideoVolumeFragment
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment
import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum
import com.tencent.videocut.module.edit.main.mask.MaskPanelFragment
import com.tencent.videocut.module.edit.main.menubar.menu.CutSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState

/**
 * Because this is a top-level val, it is built once, the first time it is read, and never rebuilt.
 * So isMaskEnabled is queried only then, and the mask entry keeps ENABLE or GONE for the rest of
 * the process; Router must already provide PermissionService at that moment. The same idea holds
 * for the Bundle arguments: each one is created once and shared by every click on that entry. The
 * filter and adjust entries open the same FilterPanelFragment and differ only in the FilterTabType
 * parcelable they pass. The fade entry passes key_select_type as 1, and the rotate entry always
 * passes -90 to CutRotateClickAction.
 */
val defaultCutSubMenuList = listOf(
    // 分割
    MenuItemInfo(
        key = "edit_segmentation",
        type = CutSubMenuItemType.SEGMENTATION,
        nameDefault = StringResources.menu_default_text_segment,
        iconDefault = DrawableIds.icon_edit_toolbar_segmentation,
        actionCreator = divisionClip(),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_divide") },
    ),
    // 变速
    MenuItemInfo(
        key = "edit_rate",
        type = CutSubMenuItemType.SPEED_RATE,
        nameDefault = StringResources.menu_default_text_speed_rate,
        iconDefault = DrawableIds.icon_edit_toolbar_rate,
        action = OpenBottomDetailAction(VideoRateFragment::class.java),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_speed") },
    ),
    // 音量
    MenuItemInfo(
        key = "edit_volume",
        type = CutSubMenuItemType.VOLUME,
        nameDefault = StringResources.menu_default_text_volume,
        iconDefault = DrawableIds.icon_edit_toolbar_volume,
        action = OpenBottomDetailAction(VideoVolumeFragment::class.java),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_volume") },
    ),
    // 删除
    MenuItemInfo(
        key = "edit_delete",
        type = CutSubMenuItemType.DELETE,
        nameDefault = StringResources.menu_default_text_filter_delete,
        iconDefault = DrawableIds.icon_edit_toolbar_delete,
        action = NoOpPageAction(),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_delete") },
    ),
    // 滤镜
    MenuItemInfo(
        key = "filter",
        type = CutSubMenuItemType.FILTER,
        nameDefault = StringResources.menu_default_text_filter,
        iconDefault = DrawableIds.icon_edit_toolbar_filter,
        action =
            OpenBottomDetailAction(FilterPanelFragment::class.java,
                Bundle().also { it.putParcelable("FilterTabType", FilterTabTypeEnum.FILTER) },
            ),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_filter") },
    ),
    // 调节
    MenuItemInfo(
        key = "edit_adjust",
        type = CutSubMenuItemType.ADJUST,
        nameDefault = StringResources.menu_default_text_adjust,
        iconDefault = DrawableIds.icon_edit_toolbar_adjust,
        action =
            OpenBottomDetailAction(FilterPanelFragment::class.java,
                Bundle().also { it.putParcelable("FilterTabType", FilterTabTypeEnum.ADJUST) },
            ),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_adjust") },
    ),
    // 变声
    MenuItemInfo(
        key = "edit_crack",
        type = CutSubMenuItemType.VOICE,
        nameDefault = StringResources.menu_default_change_voice,
        iconDefault = DrawableIds.icon_edit_toolbar_crack,
        action = OpenBottomDetailAction(VoiceChangeFragment::class.java),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_voice") },
    ),
    // 渐变
    MenuItemInfo(
        key = "fade",
        type = CutSubMenuItemType.FADE,
        nameDefault = StringResources.menu_default_text_fade,
        iconDefault = DrawableIds.icon_edit_toolbar_fade,
        action =
            OpenBottomDetailAction(VideoFadeVolumeFragment::class.java,
                Bundle().also { it.putInt("key_select_type", 1) },
            ),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_fade") },
    ),
    // 换媒体
    MenuItemInfo(
        key = "edit_replace",
        type = CutSubMenuItemType.REPLACE,
        nameDefault = StringResources.replace,
        iconDefault = DrawableIds.icon_stickers_toolbar_replace,
        actionCreator = cutReplaceClick(),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_replace") },
    ),
    // 切主副
    MenuItemInfo(
        key = "edit_cutover",
        type = CutSubMenuItemType.SWITCH_PIP,
        nameDefault = StringResources.menu_default_text_main_switch_pip,
        iconDefault = DrawableIds.icon_edit_toolbar_cutover,
        actionCreator = switchMainToPip(),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_pip") },
    ),
    // 复制
    MenuItemInfo(
        key = "edit_copy",
        type = CutSubMenuItemType.COPY,
        nameDefault = StringResources.menu_default_text_filter_copy,
        iconDefault = DrawableIds.icon_edit_toolbar_copy,
        actionCreator = copyClipActionCreator(),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_copy") },
    ),
    // 旋转
    MenuItemInfo(
        key = "edit_spin",
        type = CutSubMenuItemType.ROTATE,
        nameDefault = StringResources.menu_default_text_rotate,
        iconDefault = DrawableIds.icon_edit_toolbar_spin,
        action = CutRotateClickAction(-90),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_rotate") },
    ),
    // 裁剪
    MenuItemInfo(
        key = "edit_crop",
        type = CutSubMenuItemType.CROP,
        nameDefault = StringResources.menu_default_text_crop,
        iconDefault = DrawableIds.icon_edit_toolbar_crop,
        actionCreator = cropMediaClip(),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_cut") },
    ),
    // 蒙版
    MenuItemInfo(
        key = "edit_mask",
        type = CutSubMenuItemType.MASK,
        nameDefault = StringResources.menu_default_text_mask,
        iconDefault = DrawableIds.icon_edit_toolbar_mask,
        action = OpenBottomDetailAction(MaskPanelFragment::class.java),
        visibilityState = if (isMaskEnabled()) VisibilityState.ENABLE else VisibilityState.GONE,
        report = { view -> ActionReporter.reportElement(view, "clip_edit_mask") },
    ),
    // 倒放
    MenuItemInfo(
        key = "edit_upside_down",
        type = CutSubMenuItemType.REVERSE_VIDEO,
        nameDefault = StringResources.menu_default_text_reverse_video,
        iconDefault = DrawableIds.icon_edit_toolbar_upside_down,
        actionCreator = reverseVideoClick(),
        report = { view -> ActionReporter.reportElement(view, "clip_edit_invert") },
    ),
)

/**
 * 是否显示画面冻结
 */
fun isFreezeFrameEnabled() = Router.getService(PermissionService::class.java).hasFlag("enable_freeze_frame")

/**
 * 蒙版是否显示
 */
fun isMaskEnabled() = Router.getService(PermissionService::class.java).hasFlag("enable_mask")
