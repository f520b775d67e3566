/*
 * Declares the fixed menu data the edit screen's menu bar reads: which edit UI scene goes with the
 * root menu and each main menu item, a per-item boolean flag, and the item lists for the effect,
 * audio, filter, text sticker and sticker menus. Each MenuItem pairs a name and a type enum value
 * with a text and icon resource, and either a FragmentPage to open, an actionCreator to run, or
 * neither. Many items also get a reportAction lambda that forwards its argument and the item's
 * reportId to one of several trackers. The top-level lists are built once, when the file is first
 * used, while the sticker list is rebuilt on every call so it can depend on the track selection.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import android.os.Bundle
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.module.edit.main.audio.MusicFragment
import com.tencent.videocut.module.edit.main.audio.SoundFragment
import com.tencent.videocut.module.edit.main.audio.record.RecordAudioFragment
import com.tencent.videocut.module.edit.main.audio.tts.fragment.TtsInputFragment
import com.tencent.videocut.module.edit.main.effect.select.EffectSelectionFragment
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment
import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.module.edit.R
import com.tencent.videocut.module.edit.main.report.EventReporter
import com.tencent.videocut.module.edit.main.menubar.panel.report.ActionTracker
import com.tencent.videocut.module.edit.main.menubar.model.MenuItem
import com.tencent.videocut.module.edit.tracker.EventTracker
import com.tencent.videocut.module.edit.state.navigation.FragmentPage
import com.tencent.videocut.report.filter.FilterTracker

/**
 * Edit UI scene used for the root menu and for each main menu item.
 */
internal val sceneMap: Map<*, EditUIScene> = mapOf(
    RootMenuType.ROOT to EditUIScene.DEFAULT,
    MainMenuItemType.CUT to EditUIScene.MULTIMEDIA,
    MainMenuItemType.STICKER to EditUIScene.STICKER,
    MainMenuItemType.FILTER to EditUIScene.FILTER,
    MainMenuItemType.EFFECT to EditUIScene.EFFECT,
    MainMenuItemType.AUDIO to EditUIScene.AUDIO,
    MainMenuItemType.ADJUST to EditUIScene.FILTER,
    MainMenuItemType.TEXT to EditUIScene.STICKER,
    MainMenuItemType.TEXT_TEMPLATE to EditUIScene.STICKER,
    MainMenuItemType.BACKGROUND to EditUIScene.BACKGROUND,
    MainMenuItemType.PIP to EditUIScene.PIP
)

/**
 * Boolean flag per main menu item.
 */
internal val menuVisibility: Map<MainMenuItemType, Boolean> = mapOf(
    MainMenuItemType.BACKGROUND to true
)

/**
 * Items of the effect sub menu.
 */
internal val defaultEffectSubMenuList: List<MenuItem> = listOf(
    MenuItem(
        "effect",
        EffectSubMenuItemType.ADD,
        textResId = R.string.text_effect_add,
        iconResId = R.drawable.icon_edit_toolbar_special_effects
    ).apply {
        // Inside apply the receiver is this MenuItem, so reportId is the item's own property, read
        // when the lambda runs rather than when it is built; the lambda's single argument is
        // passed straight through to the tracker.
        reportAction = { EventTracker.report(it, reportId) }
    },
)

/**
 * Items of the audio sub menu.
 */
internal val defaultAudioSubMenuList: List<MenuItem> = listOf(
    MenuItem(
        "audio_music",
        AudioMenuItemType.MUSIC,
        textResId = R.string.text_audio_music,
        iconResId = R.drawable.icon_edit_toolbar_audio,
        targetPage = FragmentPage(MusicFragment::class.java)
    ).apply {
        // Music and sound effect name the id argument and leave the argument between event name
        // and id at its default, whereas the recording and reading items below fill it in.
        reportAction = { EventReporter.report(it, "video_cut_music_musiclist", id = reportId) }
    },
    MenuItem(
        "audio_sound_effect",
        AudioMenuItemType.EFFECT,
        textResId = R.string.text_audio_sound,
        iconResId = R.drawable.icon_edit_toolbar_sound_effect,
        targetPage = FragmentPage(SoundFragment::class.java)
    ).apply {
        // Same shape as the music item; only the event name passed to EventReporter differs.
        reportAction = { EventReporter.report(it, "video_cut_music_effect", id = reportId) }
    },
    MenuItem(
        "audio_recording",
        AudioMenuItemType.RECORD,
        textResId = R.string.text_record_audio,
        iconResId = R.drawable.icon_edit_toolbar_recording_audio_recording,
        targetPage = FragmentPage(RecordAudioFragment::class.java)
    ).apply {
        // Here the third positional argument is set to "1000001", so reportId moves to the fourth
        // position and is passed without a name.
        reportAction = { EventReporter.report(it, "video_cut_music_record", "1000001", reportId) }
    },
    MenuItem(
        "audio_tts",
        AudioMenuItemType.TTS,
        textResId = R.string.menu_default_text_text_reading,
        iconResId = R.drawable.icon_edit_toolbar_text_reading,
        targetPage = FragmentPage(TtsInputFragment::class.java)
    ).apply {
        // Uses the same extra positional argument as the recording item, with its own event name.
        reportAction = { EventReporter.report(it, "video_cut_music_textread", "1000001", reportId) }
    },
    MenuItem(
        "audio_extract_music",
        AudioMenuItemType.EXTRACT,
        textResId = R.string.text_extract_audio,
        iconResId = R.drawable.icon_edit_toolbar_extract_music,
        actionCreator = extractMusicActionCreator
    ).apply {
        // Unlike the other audio items, this one has no targetPage; tapping it runs
        // extractMusicActionCreator instead of opening a fragment page.
        reportAction = { EventReporter.report(it, "video_cut_music_extract", id = reportId) }
    }
)

/**
 * Items of the effect third-level menu.
 */
internal val effectThirdMenuList: List<MenuItem> = listOf<MenuItem>(
    MenuItem(
        "edit_replace",
        EffectThirdMenuItemType.REPLACE,
        textResId = R.string.text_effect_replace,
        iconResId = R.drawable.icon_stickers_toolbar_replace,
        targetPage = FragmentPage(EffectSelectionFragment::class.java)
    ),
    MenuItem(
        "edit_segmentation",
        EffectThirdMenuItemType.SEGMENTATION,
        textResId = R.string.text_effect_segmentation,
        iconResId = R.drawable.icon_edit_toolbar_segmentation
    ),
    MenuItem(
        "edit_copy",
        EffectThirdMenuItemType.COPY,
        textResId = R.string.text_effect_copy,
        iconResId = R.drawable.icon_edit_toolbar_copy
    ),
    MenuItem(
        "edit_delete",
        EffectThirdMenuItemType.DELETE,
        textResId = R.string.text_effect_delete,
        iconResId = R.drawable.icon_edit_toolbar_delete
    )
)

/**
 * Items of the text sticker third-level menu.
 */
internal val defaultTextStickerThirdMenuList: List<MenuItem> = listOf<MenuItem>(
    MenuItem(
        "text_edit",
        StickerThirdMenuItemType.EDIT,
        textResId = R.string.edit,
        iconResId = R.drawable.icon_text_toolbar_edit,
        targetPage = FragmentPage(TextStickerPanelFragment::class.java)
    ),
    MenuItem(
        "edit_segmentation",
        StickerThirdMenuItemType.SEGMENTATION,
        textResId = R.string.text_effect_segmentation,
        iconResId = R.drawable.icon_edit_toolbar_segmentation
    ),
    MenuItem(
        "edit_copy",
        StickerThirdMenuItemType.COPY,
        textResId = R.string.text_effect_copy,
        iconResId = R.drawable.icon_edit_toolbar_copy
    ),
    MenuItem(
        "audio_tts",
        StickerThirdMenuItemType.TTS,
        textResId = R.string.menu_default_text_text_reading,
        iconResId = R.drawable.icon_edit_toolbar_text_reading,
        actionCreator = textToSpeechActionCreator
    ).apply {
        // In this list only the reading item reports anything, through ActionTracker, and it runs
        // textToSpeechActionCreator instead of opening a page. The edit, segmentation, copy and
        // delete items have no reportAction.
        reportAction = { ActionTracker.report(it, "text_edit_textread", reportId) }
    },
    MenuItem(
        "edit_delete",
        StickerThirdMenuItemType.DELETE,
        textResId = R.string.text_effect_delete,
        iconResId = R.drawable.icon_edit_toolbar_delete
    )
)

/**
 * Items of the filter sub menu.
 */
internal val defaultFilterSubMenuList: List<MenuItem> = listOf<MenuItem>(
    MenuItem(
        "filter_tab_filter_name",
        FilterSubMenuItemType.ADD_FILTER,
        textResId = R.string.menu_default_text_filter_add_filter,
        iconResId = R.drawable.icon_edit_toolbar_filter,
        targetPage = FragmentPage(FilterPanelFragment::class.java, Bundle().apply {
            // Both filter sub menu items open the same FilterPanelFragment, and the Parcelable
            // under "FilterTabType" is what tells them apart: FILTER here, ADJUST in the next
            // item. Because the list is a top-level val, this Bundle is built once and reused by
            // every later use of the item.
            this.putParcelable(
                "FilterTabType",
                FilterTabTypeEnum.FILTER
            )
        })
    ).apply {
        // The filter add event is sent through FilterTracker together with this item's reportId.
        reportAction = {
            FilterTracker.report(it, "filter_add_filter", reportId)
        }
    },
    MenuItem(
        "filter_tab_adjust_name",
        FilterSubMenuItemType.ADD_ADJUST,
        textResId = R.string.menu_default_text_filter_add_adjust,
        iconResId = R.drawable.icon_edit_toolbar_adjust,
        targetPage = FragmentPage(FilterPanelFragment::class.java, Bundle().apply {
            // Same fragment and key as the add filter item, but with the ADJUST tab value.
            this.putParcelable(
                "FilterTabType",
                FilterTabTypeEnum.ADJUST
            )
        })
    ).apply {
        // The adjust add event uses FilterTracker in the same way, with a different event name.
        reportAction = {
            FilterTracker.report(it, "filter_add_adjust", reportId)
        }
    }
)

/**
 * Items of the filter third-level menu.
 */
internal val filterThirdMenuList: List<MenuItem> = listOf<MenuItem>(
    MenuItem(
        "filter",
        FilterThirdMenuItemType.REPLACE_FILTER,
        textResId = R.string.menu_default_text_filter_replace_filter,
        iconResId = R.drawable.icon_edit_toolbar_filter,
        targetPage = FragmentPage(FilterPanelFragment::class.java, Bundle().apply {
            // The replace items reuse the fragment and tab-key pattern of the sub menu. Names such
            // as "edit_segmentation" and "edit_copy" recur across several lists, so the type enum,
            // not the name, is what tells items of different menus apart.
            this.putParcelable(
                "FilterTabType",
                FilterTabTypeEnum.FILTER
            )
        })
    ),
    MenuItem(
        "edit_adjust",
        FilterThirdMenuItemType.REPLACE_ADJUST,
        textResId = R.string.menu_default_text_filter_replace_adjust,
        iconResId = R.drawable.icon_edit_toolbar_adjust,
        targetPage = FragmentPage(FilterPanelFragment::class.java, Bundle().apply {
            // Opens the adjust tab; no item in this third-level list sets a reportAction.
            this.putParcelable(
                "FilterTabType",
                FilterTabTypeEnum.ADJUST
            )
        })
    ),
    MenuItem(
        "edit_segmentation",
        FilterThirdMenuItemType.SPLIT,
        textResId = R.string.menu_default_text_filter_split,
        iconResId = R.drawable.icon_edit_toolbar_segmentation
    ),
    MenuItem(
        "edit_copy",
        FilterThirdMenuItemType.COPY,
        textResId = R.string.menu_default_text_filter_copy,
        iconResId = R.drawable.icon_edit_toolbar_copy
    ),
    MenuItem(
        "edit_delete",
        FilterThirdMenuItemType.DELETE,
        textResId = R.string.menu_default_text_filter_delete,
        iconResId = R.drawable.icon_edit_toolbar_delete
    )
)

/**
 * Items of the sticker third-level menu; the mirroring item is left out
 * unless [isVideoTrackSelected] is true.
 */
internal fun defaultStickerThirdMenuList(isVideoTrackSelected: Boolean): List<MenuItem> {
    // A new list with new MenuItem objects is built on every call, so callers never share item
    // instances with each other or with the top-level lists.
    var list: List<MenuItem> = mutableListOf(
        MenuItem(
            "edit_replace",
            StickerThirdMenuItemType.REPLACE,
            textResId = R.string.replace,
            iconResId = R.drawable.icon_stickers_toolbar_replace
        ),
        MenuItem(
            "edit_segmentation",
            StickerThirdMenuItemType.SEGMENTATION,
            textResId = R.string.text_effect_segmentation,
            iconResId = R.drawable.icon_edit_toolbar_segmentation
        ),
        MenuItem(
            "edit_copy",
            StickerThirdMenuItemType.COPY,
            textResId = R.string.text_effect_copy,
            iconResId = R.drawable.icon_edit_toolbar_copy
        ),
        MenuItem(
            "mirroring",
            StickerThirdMenuItemType.MIRRORING,
            textResId = R.string.text_effect_mirroring,
            iconResId = R.drawable.icon_edit_toolbar_sticker_mirroring
        ).apply {
            // The mirror item is the only item in this list that reports, through ActionTracker
            // with its reportId.
            reportAction = { ActionTracker.report(it, "clip_edit_mirror", reportId) }
        },
        MenuItem(
            "edit_delete",
            StickerThirdMenuItemType.DELETE,
            textResId = R.string.text_effect_delete,
            iconResId = R.drawable.icon_edit_toolbar_delete
        )
    )
    // The mirror item, with its reportAction, is built even when it is about to be dropped.
    // Example: false gives four items (replace, segmentation, copy, delete); true keeps all five.
    if (!isVideoTrackSelected) {
        // The item is removed by matching the name string, so a name other than "mirroring" would
        // leave it in. filter returns a new list, which is why list is a var of read-only List
        // type.
        list = list.filter { it.name != "mirroring" }
    }
    // Either the full five-item list is returned or the filtered copy without the mirroring item,
    // in the same order as declared.
    return list
}
