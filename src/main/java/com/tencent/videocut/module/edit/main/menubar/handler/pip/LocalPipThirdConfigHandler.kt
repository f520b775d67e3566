package com.tencent.videocut.module.edit.main.menubar.handler.pip

import android.os.Bundle
import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import app.edit.action3.OpenBottomDetailAction
import app.report3.ActionReporter
import com.tencent.videocut.module.edit.main.cut.videorate.VideoRateFragment
import com.tencent.videocut.module.edit.main.cut.voice.VoiceChangeFragment
import com.tencent.videocut.module.edit.main.cut.voice.VoiceChangeResType
import com.tencent.videocut.module.edit.main.cut.volume.VideoFadeVolumeFragment
import com.tencent.videocut.module.edit.main.cut.volume.VideoVolumeFragment
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment
import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum
import com.tencent.videocut.module.edit.main.mask.MaskPanelFragment
import com.tencent.videocut.module.edit.main.menubar.handler.cuthandler.isFreezeFrameEnabled
import com.tencent.videocut.module.edit.main.menubar.handler.cuthandler.isMaskEnabled
import com.tencent.videocut.module.edit.main.menubar.menu.PipThirdMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState
import com.tencent.videocut.module.edit.main.pip.cropAction
import com.tencent.videocut.module.edit.main.pip.copyAction
import com.tencent.videocut.module.edit.main.pip.deleteAction
import com.tencent.videocut.module.edit.main.pip.freezeFrameAction
import com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler.replaceAction
import com.tencent.videocut.module.edit.main.pip.reverseVideoAction
import com.tencent.videocut.module.edit.main.pip.rotateAction
import com.tencent.videocut.module.edit.main.pip.segmentationAction
import com.tencent.videocut.module.edit.main.pip.switchMainAction

/**
 * Built once when the file is first loaded, so the mask and freeze-frame visibility reflect
 * isMaskEnabled() and isFreezeFrameEnabled() at that moment and are not re-checked later. Each
 * action factory is likewise called once, and every Bundle below is a single instance shared by
 * every opening of its panel.
 */
val defaultPipThirdMenuList: List<MenuItemInfo> = listOf(
    MenuItemInfo(
        menuId = "edit_segmentation",
        type = PipThirdMenuItemType.SEGMENTATION,
        title = StringResources.menu_default_text_segment,
        icon = DrawableIds.icon_edit_toolbar_segmentation,
        onClickAction = segmentationAction()
    ),
    MenuItemInfo(
        menuId = "edit_rate",
        type = PipThirdMenuItemType.SPEED_RATE,
        title = StringResources.menu_default_text_speed_rate,
        icon = DrawableIds.icon_edit_toolbar_rate,
        openFragmentAction = OpenBottomDetailAction(
            fragmentCls = VideoRateFragment::class.java
        )
    ),
    MenuItemInfo(
        menuId = "edit_volume",
        type = PipThirdMenuItemType.VOLUME,
        title = StringResources.menu_default_text_volume,
        icon = DrawableIds.icon_edit_toolbar_volume,
        openFragmentAction = OpenBottomDetailAction(
            fragmentCls = VideoVolumeFragment::class.java
        )
    ),
    MenuItemInfo(
        menuId = "edit_delete",
        type = PipThirdMenuItemType.DELETE,
        title = StringResources.menu_default_text_filter_delete,
        icon = DrawableIds.icon_edit_toolbar_delete,
        onClickAction = deleteAction()
    ),
    MenuItemInfo(
        menuId = "edit_cutover",
        type = PipThirdMenuItemType.SWITCH_MAIN,
        title = StringResources.menu_default_text_pip_switch_main,
        icon = DrawableIds.icon_edit_toolbar_cutover,
        onClickAction = switchMainAction()
    ),
    MenuItemInfo(
        menuId = "filter",
        type = PipThirdMenuItemType.FILTER,
        title = StringResources.menu_default_text_filter,
        icon = DrawableIds.icon_edit_toolbar_filter,
        openFragmentAction = OpenBottomDetailAction(
            fragmentCls = FilterPanelFragment::class.java,
            params = Bundle().apply {
                // The filter and adjust entries open the same FilterPanelFragment and differ only
                // by the value stored under this key, so the key string must stay identical in
                // both entries.
                putParcelable("FilterTabType", FilterTabTypeEnum.FILTER)
            }
        )
    ),
    MenuItemInfo(
        menuId = "edit_adjust",
        type = PipThirdMenuItemType.ADJUST,
        title = StringResources.menu_default_text_adjust,
        icon = DrawableIds.icon_edit_toolbar_adjust,
        openFragmentAction = OpenBottomDetailAction(
            fragmentCls = FilterPanelFragment::class.java,
            params = Bundle().apply {
                // This is the same key as the filter entry, with ADJUST instead of FILTER.
                // Changing the key here alone would split the two entries.
                putParcelable("FilterTabType", FilterTabTypeEnum.ADJUST)
            }
        )
    ),
    MenuItemInfo(
        menuId = "replace_tts_tone",
        type = PipThirdMenuItemType.VOICE_CHANGE,
        title = StringResources.menu_default_change_voice,
        icon = DrawableIds.icon_edit_toolbar_crack,
        openFragmentAction = OpenBottomDetailAction(
            fragmentCls = VoiceChangeFragment::class.java,
            params = Bundle().apply {
                // putParcelable accepts only Parcelable values, so VoiceChangeResType must stay
                // Parcelable for this entry to compile.
                putParcelable("VOICE_CHANGE_RES_TYPE", VoiceChangeResType.REMOTE)
                putBoolean("DISMISS_APPLY_ALL_BUTTON", true)
            }
        )
    ),
    MenuItemInfo(
        menuId = "fade",
        type = PipThirdMenuItemType.FADE,
        title = StringResources.menu_default_text_fade,
        icon = DrawableIds.icon_edit_toolbar_fade,
        openFragmentAction = OpenBottomDetailAction(
            fragmentCls = VideoFadeVolumeFragment::class.java,
            params = Bundle().apply {
                putInt("key_select_type", 7)
            }
        ),
        onViewCreate = { view ->
            ActionReporter.instance.reportElement(view, "clip_edit_fade")
        }
    ),
    MenuItemInfo(
        menuId = "edit_replace",
        type = PipThirdMenuItemType.REPLACE,
        title = StringResources.replace,
        icon = DrawableIds.icon_stickers_toolbar_replace,
        onClickAction = replaceAction()
    ),
    MenuItemInfo(
        menuId = "edit_copy",
        type = PipThirdMenuItemType.COPY,
        title = StringResources.menu_default_text_filter_copy,
        icon = DrawableIds.icon_edit_toolbar_copy,
        onClickAction = copyAction()
    ),
    MenuItemInfo(
        menuId = "edit_spin",
        type = PipThirdMenuItemType.ROTATE,
        title = StringResources.menu_default_text_rotate,
        icon = DrawableIds.icon_edit_toolbar_spin,
        onClickAction = rotateAction()
    ),
    MenuItemInfo(
        menuId = "edit_crop",
        type = PipThirdMenuItemType.CROP,
        title = StringResources.menu_default_text_crop,
        icon = DrawableIds.icon_edit_toolbar_crop,
        onClickAction = cropAction()
    ),
    MenuItemInfo(
        menuId = "edit_mask",
        type = PipThirdMenuItemType.MASK,
        title = StringResources.menu_default_text_mask,
        icon = DrawableIds.icon_edit_toolbar_mask,
        openFragmentAction = OpenBottomDetailAction(
            fragmentCls = MaskPanelFragment::class.java
        ),
        visibility = isMaskEnabled().takeIf { it }?.let { VisibilityState.ENABLE } ?: VisibilityState.GONE
    ),
    MenuItemInfo(
        menuId = "edit_upside_down",
        type = PipThirdMenuItemType.REVERSE_VIDEO,
        title = StringResources.menu_default_text_reverse_video,
        icon = DrawableIds.icon_edit_toolbar_upside_down,
        onClickAction = reverseVideoAction()
    ),
    MenuItemInfo(
        menuId = "freeze_frame",
        type = PipThirdMenuItemType.FREEZE_FRAME,
        title = StringResources.menu_default_text_freeze_frame,
        icon = DrawableIds.icon_edit_toolbar_freeze_frame,
        onClickAction = freezeFrameAction(),
        visibility = isFreezeFrameEnabled().takeIf { it }?.let { VisibilityState.ENABLE } ?: VisibilityState.GONE
    ),
)
