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

val defaultCutSubMenuList = listOf(
    // 分割
    MenuItemInfo(
        id = "edit_segmentation",
        type = CutSubMenuItemType.SEGMENTATION,
        titleRes = StringResources.menu_default_text_segment,
        iconRes = DrawableIds.icon_edit_toolbar_segmentation,
        actionCreator = divisionClip(),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_divide") },
    ),
    // 变速
    MenuItemInfo(
        id = "edit_rate",
        type = CutSubMenuItemType.SPEED_RATE,
        titleRes = StringResources.menu_default_text_speed_rate,
        iconRes = DrawableIds.icon_edit_toolbar_rate,
        pageAction = OpenBottomDetailAction(VideoRateFragment::class.java),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_speed") },
    ),
    // 音量
    MenuItemInfo(
        id = "edit_volume",
        type = CutSubMenuItemType.VOLUME,
        titleRes = StringResources.menu_default_text_volume,
        iconRes = DrawableIds.icon_edit_toolbar_volume,
        pageAction = OpenBottomDetailAction(VideoVolumeFragment::class.java),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_volume") },
    ),
    // 删除
    MenuItemInfo(
        id = "edit_delete",
        type = CutSubMenuItemType.DELETE,
        titleRes = StringResources.menu_default_text_filter_delete,
        iconRes = DrawableIds.icon_edit_toolbar_delete,
        pageAction = NoOpPageAction(),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_delete") },
    ),
    // 滤镜
    MenuItemInfo(
        id = "filter",
        type = CutSubMenuItemType.FILTER,
        titleRes = StringResources.menu_default_text_filter,
        iconRes = DrawableIds.icon_edit_toolbar_filter,
        pageAction =
            OpenBottomDetailAction(FilterPanelFragment::class.java,
                Bundle().also { it.putParcelable("FilterTabType", FilterTabTypeEnum.FILTER) },
            ),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_filter") },
    ),
    // 调节
    MenuItemInfo(
        id = "edit_adjust",
        type = CutSubMenuItemType.ADJUST,
        titleRes = StringResources.menu_default_text_adjust,
        iconRes = DrawableIds.icon_edit_toolbar_adjust,
        pageAction =
            OpenBottomDetailAction(FilterPanelFragment::class.java,
                Bundle().also { it.putParcelable("FilterTabType", FilterTabTypeEnum.ADJUST) },
            ),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_adjust") },
    ),
    // 变声
    MenuItemInfo(
        id = "edit_crack",
        type = CutSubMenuItemType.VOICE,
        titleRes = StringResources.menu_default_change_voice,
        iconRes = DrawableIds.icon_edit_toolbar_crack,
        pageAction = OpenBottomDetailAction(VoiceChangeFragment::class.java),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_voice") },
    ),
    // 渐变
    MenuItemInfo(
        id = "fade",
        type = CutSubMenuItemType.FADE,
        titleRes = StringResources.menu_default_text_fade,
        iconRes = DrawableIds.icon_edit_toolbar_fade,
        pageAction =
            OpenBottomDetailAction(VideoFadeVolumeFragment::class.java,
                Bundle().also { it.putInt("key_select_type", 1) },
            ),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_fade") },
    ),
    // 换媒体
    MenuItemInfo(
        id = "edit_replace",
        type = CutSubMenuItemType.REPLACE,
        titleRes = StringResources.replace,
        iconRes = DrawableIds.icon_stickers_toolbar_replace,
        actionCreator = cutReplaceClick(),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_replace") },
    ),
    // 切主副
    MenuItemInfo(
        id = "edit_cutover",
        type = CutSubMenuItemType.SWITCH_PIP,
        titleRes = StringResources.menu_default_text_main_switch_pip,
        iconRes = DrawableIds.icon_edit_toolbar_cutover,
        actionCreator = switchMainToPip(),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_pip") },
    ),
    // 复制
    MenuItemInfo(
        id = "edit_copy",
        type = CutSubMenuItemType.COPY,
        titleRes = StringResources.menu_default_text_filter_copy,
        iconRes = DrawableIds.icon_edit_toolbar_copy,
        actionCreator = copyClipActionCreator(),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_copy") },
    ),
    // 旋转
    MenuItemInfo(
        id = "edit_spin",
        type = CutSubMenuItemType.ROTATE,
        titleRes = StringResources.menu_default_text_rotate,
        iconRes = DrawableIds.icon_edit_toolbar_spin,
        pageAction = CutRotateClickAction(-90),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_rotate") },
    ),
    // 裁剪
    MenuItemInfo(
        id = "edit_crop",
        type = CutSubMenuItemType.CROP,
        titleRes = StringResources.menu_default_text_crop,
        iconRes = DrawableIds.icon_edit_toolbar_crop,
        actionCreator = cropMediaClip(),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_cut") },
    ),
    // 蒙版
    MenuItemInfo(
        id = "edit_mask",
        type = CutSubMenuItemType.MASK,
        titleRes = StringResources.menu_default_text_mask,
        iconRes = DrawableIds.icon_edit_toolbar_mask,
        pageAction = OpenBottomDetailAction(MaskPanelFragment::class.java),
        invisible = if (isMaskEnabled()) VisibilityState.ENABLE else VisibilityState.GONE,
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_mask") },
    ),
    // 倒放
    MenuItemInfo(
        id = "edit_upside_down",
        type = CutSubMenuItemType.REVERSE_VIDEO,
        titleRes = StringResources.menu_default_text_reverse_video,
        iconRes = DrawableIds.icon_edit_toolbar_upside_down,
        actionCreator = reverseVideoClick(),
        onReport = { view -> ActionReporter.instance.reportElement(view, "clip_edit_invert") },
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
