/*
 * Defines the default picture-in-picture third-level menu as one immutable list of sixteen
 * MenuItemInfo entries, each pairing a key, a PipThirdMenuItemType, a default name and icon with
 * what a tap should trigger. Entries take one of two routes: a prebuilt actionCreator from the
 * imported pip functions, or an OpenBottomDetailAction that names a panel fragment class plus an
 * optional argument Bundle. Two entries also carry a visibilityState computed from feature checks,
 * and one entry carries a report callback. The list keeps entries in the order written, so moving
 * an entry changes its position in the list.
 */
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
import com.tencent.videocut.module.edit.main.pip.cropPip as cropAction
import com.tencent.videocut.module.edit.main.pip.copyPip as copyAction
import com.tencent.videocut.module.edit.main.pip.deletePip as deleteAction
import com.tencent.videocut.module.edit.main.pip.freezePipClick as freezeFrameAction
import com.tencent.videocut.module.edit.main.pip.replacePip as replaceAction
import com.tencent.videocut.module.edit.main.pip.reversePip as reverseVideoAction
import com.tencent.videocut.module.edit.main.pip.rotatePip as rotateAction
import com.tencent.videocut.module.edit.main.pip.splitPip as segmentationAction
import com.tencent.videocut.module.edit.main.pip.switchPipToMain as switchMainAction

/**
 * As a top-level val, the list is built once, when it is first initialized. Every actionCreator
 * call, every Bundle and both visibility checks run at that moment and are not re-run later. For
 * mask and freeze frame, the chain takeIf { it }?.let maps true to ENABLE and false (via the null
 * from takeIf) to GONE. So if isMaskEnabled() returns false at startup, the mask entry stays GONE
 * even if the check would later return true.
 */
val defaultPipThirdMenuList: List<MenuItemInfo> = listOf(
    MenuItemInfo(
        key = "edit_segmentation",
        type = PipThirdMenuItemType.SEGMENTATION,
        nameDefault = StringResources.menu_default_text_segment,
        iconDefault = DrawableIds.icon_edit_toolbar_segmentation,
        actionCreator = segmentationAction()
    ),
    MenuItemInfo(
        key = "edit_rate",
        type = PipThirdMenuItemType.SPEED_RATE,
        nameDefault = StringResources.menu_default_text_speed_rate,
        iconDefault = DrawableIds.icon_edit_toolbar_rate,
        action = OpenBottomDetailAction(
            fragmentClass = VideoRateFragment::class.java
        )
    ),
    MenuItemInfo(
        key = "edit_volume",
        type = PipThirdMenuItemType.VOLUME,
        nameDefault = StringResources.menu_default_text_volume,
        iconDefault = DrawableIds.icon_edit_toolbar_volume,
        action = OpenBottomDetailAction(
            fragmentClass = VideoVolumeFragment::class.java
        )
    ),
    MenuItemInfo(
        key = "edit_delete",
        type = PipThirdMenuItemType.DELETE,
        nameDefault = StringResources.menu_default_text_filter_delete,
        iconDefault = DrawableIds.icon_edit_toolbar_delete,
        actionCreator = deleteAction()
    ),
    MenuItemInfo(
        key = "edit_cutover",
        type = PipThirdMenuItemType.SWITCH_MAIN,
        nameDefault = StringResources.menu_default_text_pip_switch_main,
        iconDefault = DrawableIds.icon_edit_toolbar_cutover,
        actionCreator = switchMainAction()
    ),
    MenuItemInfo(
        key = "filter",
        type = PipThirdMenuItemType.FILTER,
        nameDefault = StringResources.menu_default_text_filter,
        iconDefault = DrawableIds.icon_edit_toolbar_filter,
        action = OpenBottomDetailAction(
            fragmentClass = FilterPanelFragment::class.java,
            arguments = Bundle().apply {
                // Filter and adjust open the same FilterPanelFragment, and only this parcelable
                // under "FilterTabType" tells them apart. Here it holds FilterTabTypeEnum.FILTER.
                // The key spelling must match the one used by whatever reads these arguments, or
                // the tab value is not found.
                putParcelable("FilterTabType", FilterTabTypeEnum.FILTER)
            }
        )
    ),
    MenuItemInfo(
        key = "edit_adjust",
        type = PipThirdMenuItemType.ADJUST,
        nameDefault = StringResources.menu_default_text_adjust,
        iconDefault = DrawableIds.icon_edit_toolbar_adjust,
        action = OpenBottomDetailAction(
            fragmentClass = FilterPanelFragment::class.java,
            arguments = Bundle().apply {
                // Same fragment and same key as the filter entry, but with
                // FilterTabTypeEnum.ADJUST. Changing either entry's value would make both menu
                // items carry the same tab value.
                putParcelable("FilterTabType", FilterTabTypeEnum.ADJUST)
            }
        )
    ),
    MenuItemInfo(
        key = "replace_tts_tone",
        type = PipThirdMenuItemType.VOICE_CHANGE,
        nameDefault = StringResources.menu_default_change_voice,
        iconDefault = DrawableIds.icon_edit_toolbar_crack,
        action = OpenBottomDetailAction(
            fragmentClass = VoiceChangeFragment::class.java,
            arguments = Bundle().apply {
                // The voice change panel gets VoiceChangeResType.REMOTE as a parcelable under
                // "VOICE_CHANGE_RES_TYPE". That value is fixed for the picture-in-picture menu,
                // since the Bundle is built only once.
                putParcelable("VOICE_CHANGE_RES_TYPE", VoiceChangeResType.REMOTE)
                // Passes true under "DISMISS_APPLY_ALL_BUTTON". This is the only boolean argument
                // in the list, and it is set unconditionally for this entry.
                putBoolean("DISMISS_APPLY_ALL_BUTTON", true)
            }
        )
    ),
    MenuItemInfo(
        key = "fade",
        type = PipThirdMenuItemType.FADE,
        nameDefault = StringResources.menu_default_text_fade,
        iconDefault = DrawableIds.icon_edit_toolbar_fade,
        action = OpenBottomDetailAction(
            fragmentClass = VideoFadeVolumeFragment::class.java,
            arguments = Bundle().apply {
                // The fade panel receives the int 7 under "key_select_type". This entry is also
                // the only one with a report callback, which sends "clip_edit_fade" through
                // ActionReporter.reportElement with the tapped view.
                putInt("key_select_type", 7)
            }
        ),
        report = { view ->
            ActionReporter.reportElement(view, "clip_edit_fade")
        }
    ),
    MenuItemInfo(
        key = "edit_replace",
        type = PipThirdMenuItemType.REPLACE,
        nameDefault = StringResources.replace,
        iconDefault = DrawableIds.icon_stickers_toolbar_replace,
        actionCreator = replaceAction()
    ),
    MenuItemInfo(
        key = "edit_copy",
        type = PipThirdMenuItemType.COPY,
        nameDefault = StringResources.menu_default_text_filter_copy,
        iconDefault = DrawableIds.icon_edit_toolbar_copy,
        actionCreator = copyAction()
    ),
    MenuItemInfo(
        key = "edit_spin",
        type = PipThirdMenuItemType.ROTATE,
        nameDefault = StringResources.menu_default_text_rotate,
        iconDefault = DrawableIds.icon_edit_toolbar_spin,
        actionCreator = rotateAction()
    ),
    MenuItemInfo(
        key = "edit_crop",
        type = PipThirdMenuItemType.CROP,
        nameDefault = StringResources.menu_default_text_crop,
        iconDefault = DrawableIds.icon_edit_toolbar_crop,
        actionCreator = cropAction()
    ),
    MenuItemInfo(
        key = "edit_mask",
        type = PipThirdMenuItemType.MASK,
        nameDefault = StringResources.menu_default_text_mask,
        iconDefault = DrawableIds.icon_edit_toolbar_mask,
        action = OpenBottomDetailAction(
            fragmentClass = MaskPanelFragment::class.java
        ),
        visibilityState = isMaskEnabled().takeIf { it }?.let { VisibilityState.ENABLE } ?: VisibilityState.GONE
    ),
    MenuItemInfo(
        key = "edit_upside_down",
        type = PipThirdMenuItemType.REVERSE_VIDEO,
        nameDefault = StringResources.menu_default_text_reverse_video,
        iconDefault = DrawableIds.icon_edit_toolbar_upside_down,
        actionCreator = reverseVideoAction()
    ),
    MenuItemInfo(
        key = "freeze_frame",
        type = PipThirdMenuItemType.FREEZE_FRAME,
        nameDefault = StringResources.menu_default_text_freeze_frame,
        iconDefault = DrawableIds.icon_edit_toolbar_freeze_frame,
        actionCreator = freezeFrameAction(),
        visibilityState = isFreezeFrameEnabled().takeIf { it }?.let { VisibilityState.ENABLE } ?: VisibilityState.GONE
    ),
)
