/*
 * Builds the fixed audio sub-menu of the audio toolbar: five entries for music, sound effects,
 * recording, text reading and audio extraction, in that order. Four of them open a bottom detail
 * fragment through a ready-made action, while extraction supplies an action creator instead. Each
 * entry gets a report callback that sends a click event through AudioReporter, tagged with that
 * entry's own identifier. The list is built once, so the permission flags that choose a fragment
 * class are read only when it is first initialized.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.audio

import com.tencent.tav.router.core.Router
import app.device.service.PermissionService
import app.edit.action3.OpenBottomDetailAction
import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.audio.MusicFragment
import com.tencent.videocut.module.edit.main.audio.SoundFragment
import com.tencent.videocut.module.edit.main.audio.record.RecordAudioFragment
import com.tencent.videocut.module.edit.main.audio.record.RecordGaltaViaFragment
import com.tencent.videocut.module.edit.main.audio.sound.SoundEffectFragment
import com.tencent.videocut.module.edit.main.audio.tts.fragment.TtsInputFragment
import com.tencent.videocut.module.edit.main.menubar.menu.AudioMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.obtainAudioClick
import video.cut.audio.voice.AudioReporter

/**
 * This is a top-level val, so the flag checks in the entries below run once, at initialization.
 * Toggling enable_sound_search or enable_new_audio_record afterwards does not change which
 * fragment class these entries open.
 */
private val _defaultAudioSubMenuList = listOf(
    MenuItemInfo(
        key = "audio_music",
        type = AudioMenuItemType.MUSIC,
        nameDefault = StringResources.text_audio_music,
        iconDefault = DrawableIds.icon_edit_toolbar_audio,
        action = OpenBottomDetailAction(MusicFragment::class.java)
    ).apply {
        // Inside apply, this is the MenuItemInfo being built, so the report reads the item's own
        // identifier at the moment the click is reported.
        report = {
            AudioReporter.reportAction(it, "video_cut_music_musiclist", identifier = this.identifier)
        }
    },
    MenuItemInfo(
        key = "audio_sound_effect",
        type = AudioMenuItemType.EFFECT,
        nameDefault = StringResources.text_audio_sound,
        iconDefault = DrawableIds.icon_edit_toolbar_sound_effect,
        action = OpenBottomDetailAction(if (isSoundSearchEnabled()) SoundEffectFragment::class.java else SoundFragment::class.java)
    ).apply {
        report = {
            AudioReporter.reportAction(it, "video_cut_music_effect", identifier = this.identifier)
        }
    },
    MenuItemInfo(
        key = "audio_recording",
        type = AudioMenuItemType.RECORD,
        nameDefault = StringResources.text_record_audio,
        iconDefault = DrawableIds.icon_edit_toolbar_recording_audio_recording,
        action = OpenBottomDetailAction(
            if (Router.getService(PermissionService::class.java).hasFlag("enable_new_audio_record")) RecordGaltaViaFragment::class.java else RecordAudioFragment::class.java
        )
    ).apply {
        report = {
            AudioReporter.reportAction(it, "video_cut_music_record", "1000001", this.identifier)
        }
    },
    MenuItemInfo(
        key = "audio_tts",
        type = AudioMenuItemType.TTS,
        nameDefault = StringResources.menu_default_text_text_reading,
        iconDefault = DrawableIds.icon_edit_toolbar_text_reading,
        action = OpenBottomDetailAction(TtsInputFragment::class.java)
    ).apply {
        report = {
            AudioReporter.reportAction(it, "video_cut_music_textread", "1000001", this.identifier)
        }
    },
    MenuItemInfo(
        key = "audio_extract_music",
        type = AudioMenuItemType.EXTRACT,
        nameDefault = StringResources.text_extract_audio,
        iconDefault = DrawableIds.icon_edit_toolbar_extract_music,
        actionCreator = obtainAudioClick()
    ).apply {
        report = {
            AudioReporter.reportAction(it, "video_cut_music_extract", identifier = this.identifier)
        }
    }
)

/**
 * Every read returns the same list instance; callers never receive a copy.
 */
val defaultAudioSubMenuList: List<MenuItemInfo>
    get() = _defaultAudioSubMenuList

/**
 * Queries PermissionService on every call, but the sub-menu list above uses it only once, while
 * initializing.
 */
fun isSoundSearchEnabled(): Boolean {
    return Router.getService(PermissionService::class.java).hasFlag("enable_sound_search")
}
