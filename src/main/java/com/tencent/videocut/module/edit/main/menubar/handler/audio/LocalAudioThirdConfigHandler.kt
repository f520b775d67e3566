/*
 * Decides which third-level toolbar items appear for a selected audio clip. convert looks up the
 * clip named by a SelectTimelineAction in the edit data and picks a list by the clip's type.
 * Recorded clips get the shared record list, while text-to-speech and all other clips get a
 * freshly built default list. The comment-fast-cut item is put first only for recorded and
 * text-to-speech clips, and every list passes through a MenuDataFilter before it is returned. Each
 * item's report callback goes through onAudioClick, which chooses a reporter call from the clip's
 * type when a clip is known.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.audio

import com.tencent.tav.router.core.Router
import app.device.service.PermissionService
import app.edit.action3.SelectTimelineAction
import app.edit.convert.Converter
import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.audio.comment.CommentFastCutFragment
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState
import com.tencent.videocut.module.edit.main.menubar.menu.createOpenDetailFragmentActionCreator
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter
import android.os.Bundle
import android.view.View
import com.tencent.videocut.module.edit.main.audio.AudioPointFragment
import com.tencent.videocut.module.edit.main.audio.AudioSpeedFragment
import com.tencent.videocut.module.edit.main.audio.tts.fragment.TtsSelectToneFragment
import com.tencent.videocut.module.edit.main.audio.volume.AudioFadeVolumeFragment
import com.tencent.videocut.module.edit.main.audio.volume.AudioVolumeFragment
import com.tencent.videocut.module.edit.main.menubar.menu.audioCopyClick
import com.tencent.videocut.module.edit.main.menubar.menu.audioDeleteClick
import com.tencent.videocut.module.edit.main.menubar.menu.audioSplitClick
import com.tencent.videocut.module.edit.main.menubar.menu.voiceChangeClick
import com.tencent.videocut.reduxcore.Store
import video.cut.audio.voice.AudioReporter
import app.edit.state.EditState
import app.edit.action3.OpenBottomDetailAction
import app.edit.core2.Action

/**
 * 本地三级音频配置
 */
class LocalAudioThirdConfigHandler : Converter<MenuArgs, List<MenuItemInfo>> {

    /**
     * Filters the fallback menu and the text-to-speech and other-type branches.
     */
    private val actionHelper: MenuDataFilter = MenuDataFilter()

    /**
     * A separate filter instance, used only for the record-clip list.
     */
    private val itemHelper: MenuDataFilter = MenuDataFilter()

    /**
     * Built once per handler, so the enable_comment_fast_cut flag is read at construction and
     * later flag changes leave its visibility unchanged. When the flag is off, the item is still
     * inserted but marked GONE.
     */
    private val commentFastCutItem = MenuItemInfo(
            key = "comment_fast_cut",
            type = AudioThirdMenuItemType.COMMENT_FAST_CUT,
            nameDefault = StringResources.menu_default_text_comment_fast_cut,
            iconDefault = DrawableIds.icon_edit_toolbar_explain,
            actionCreator = createOpenDetailFragmentActionCreator(CommentFastCutFragment::class.java),
            visibilityState = if (isCommentFastCutEnabled()) VisibilityState.ENABLE else VisibilityState.GONE,
            report = { onAudioClick(null, it, "") }
        )

    /**
     * 是否开启了评论快剪
     */
    fun isCommentFastCutEnabled(): Boolean {
        // Within this class it is called only from the initializer of commentFastCutItem, so once
        // per handler.
        return Router.getService(PermissionService::class.java).hasFlag("enable_comment_fast_cut")
    }

    /**
     * Falls back to the default menu when the action is not a timeline selection, when data is
     * null, or when no audio in the media model has a uuid equal to the selected item's id. The
     * default menu is built and filtered before these checks, even when a branch below replaces
     * it.
     */
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        val defaultMenu = actionHelper.convert(MenuData(getDefaultAudioThirdMenuList()))
        return if (arg.action is SelectTimelineAction) {
            val data = arg.data ?: return defaultMenu
            // firstOrNull means that if several audios share the uuid, the first one in the list
            // wins.
            val audioModel = data.mediaModel.audios.firstOrNull {
                it.uuid == (arg.action as SelectTimelineAction).item.id
            } ?: return defaultMenu

            // Example: a selected RECORD clip yields nine items, the comment-fast-cut item
            // followed by the eight record entries, which include change voice but not
            // replace-tone. A MUSIC clip yields the eight default entries, with replace-tone but
            // without change voice or comment-fast-cut.
            when (audioModel.type) {
                AudioModel.Type.RECORD -> itemHelper.convert(
                    MenuData(
                        audioThirdMenuListForRecord.toMutableList().apply {
                            add(0, commentFastCutItem)
                        }
                    )
                )
                // Text-to-speech clips get the default entries, including replace-tone, plus
                // comment-fast-cut in front.
                AudioModel.Type.TTS -> actionHelper.convert(
                    MenuData(
                        getDefaultAudioThirdMenuList().toMutableList().apply {
                            add(0, commentFastCutItem)
                        }
                    )
                )
                else -> actionHelper.convert(MenuData(getDefaultAudioThirdMenuList(audioModel)))
            }
        } else {
            defaultMenu
        }
    }
}

/**
 * desc: 音频三级菜单
 */

fun getAudioThirdMenuList(): List<MenuItemInfo> {
    // Returns the shared record list instance itself, without the comment-fast-cut item.
    return audioThirdMenuListForRecord
}

/**
 * Shared by every call. Its reports pass no clip, so all of them go to reportElementClick. It has
 * eight entries: unlike the default list, it includes CHANGE_VOICE, leaves out REPLACE_TTS_TONE,
 * and orders the entries differently.
 */
internal val audioThirdMenuListForRecord = listOf(

    MenuItemInfo(
        key = "edit_segmentation",
        type = AudioThirdMenuItemType.SEGMENTATION,
        nameDefault = StringResources.segmentation,
        iconDefault = DrawableIds.icon_edit_toolbar_segmentation,
        actionCreator = audioSplitClick(),
        report = { onAudioClick(null, it, "music_divide") },
    ),
    MenuItemInfo(
        key = "edit_volume",
        type = AudioThirdMenuItemType.VOLUME,
        nameDefault = StringResources.menu_default_text_volume,
        iconDefault = DrawableIds.icon_edit_toolbar_volume,
        actionCreator = createOpenDetailFragmentActionCreator(AudioVolumeFragment::class.java),
        report = { onAudioClick(null, it, "music_voice") },
    ),
    MenuItemInfo(
        key = "fade",
        type = AudioThirdMenuItemType.FADE,
        nameDefault = StringResources.menu_default_text_fade,
        iconDefault = DrawableIds.icon_edit_toolbar_fade,
        actionCreator = createOpenDetailFragmentActionCreator(AudioFadeVolumeFragment::class.java),
        report = { onAudioClick(null, it, "music_fade") },
    ),
    MenuItemInfo(
        key = "edit_crack",
        type = AudioThirdMenuItemType.CHANGE_VOICE,
        nameDefault = StringResources.menu_default_change_voice,
        iconDefault = DrawableIds.icon_edit_toolbar_crack,
        actionCreator = voiceChangeClick(),
        report = { onAudioClick(null, it, "music_change") },
    ),
    MenuItemInfo(
        key = "edit_delete",
        type = AudioThirdMenuItemType.DELETE,
        nameDefault = StringResources.delete,
        iconDefault = DrawableIds.icon_edit_toolbar_delete,
        actionCreator = audioDeleteClick(),
        report = { onAudioClick(null, it, "music_delete") },
    ),
    MenuItemInfo(
        key = "edit_rate",
        type = AudioThirdMenuItemType.SPEED_RATE,
        nameDefault = StringResources.menu_default_text_speed_rate,
        iconDefault = DrawableIds.icon_edit_toolbar_rate,
        actionCreator = createOpenDetailFragmentActionCreator(AudioSpeedFragment::class.java),
        report = { onAudioClick(null, it, "music_speed") },
    ),

    MenuItemInfo(
        key = "step_on",
        type = AudioThirdMenuItemType.STEP_ON,
        nameDefault = StringResources.menu_default_text_step_on,
        iconDefault = DrawableIds.icon_edit_toolbar_step_on,
        actionCreator = createOpenDetailFragmentActionCreator(AudioPointFragment::class.java),
        report = { onAudioClick(null, it, "music_point") },
    ),

    MenuItemInfo(
        key = "edit_copy",
        type = AudioThirdMenuItemType.COPY,
        nameDefault = StringResources.copy,
        iconDefault = DrawableIds.icon_edit_toolbar_copy,
        actionCreator = audioCopyClick(),
        report = { onAudioClick(null, it, "music_copy") },

        )
)

/**
 * 获取默认音频三级菜单
 */
fun getDefaultAudioThirdMenuList(audio: AudioModel? = null): List<MenuItemInfo> {
    // Creates a new list and new action creators on each call. The given clip, or null, is
    // captured by every report lambda below.
    val list = mutableListOf<MenuItemInfo>()
    list.add(
        MenuItemInfo(
            key = "edit_segmentation",
            type = AudioThirdMenuItemType.SEGMENTATION,
            nameDefault = StringResources.segmentation,
            iconDefault = DrawableIds.icon_edit_toolbar_segmentation,
            actionCreator = audioSplitClick(),
            report = { onAudioClick(audio, it, "music_divide") },
        )
    )
    list.add(
        MenuItemInfo(
            key = "edit_volume",
            type = AudioThirdMenuItemType.VOLUME,
            nameDefault = StringResources.menu_default_text_volume,
            iconDefault = DrawableIds.icon_edit_toolbar_volume,
            actionCreator = createOpenDetailFragmentActionCreator(AudioVolumeFragment::class.java),
            report = { onAudioClick(audio, it, "music_voice") },
        )
    )
    list.add(
        MenuItemInfo(
            key = "fade",
            type = AudioThirdMenuItemType.FADE,
            nameDefault = StringResources.menu_default_text_fade,
            iconDefault = DrawableIds.icon_edit_toolbar_fade,
            actionCreator = createOpenDetailFragmentActionCreator(AudioFadeVolumeFragment::class.java),
            report = { onAudioClick(audio, it, "music_fade") },
        )
    )
    // Added for every caller of this function, whatever the clip type.
    list.add(
        MenuItemInfo(
            key = "replace_tts_tone",
            type = AudioThirdMenuItemType.REPLACE_TTS_TONE,
            nameDefault = StringResources.menu_default_text_replace_tone_id,
            iconDefault = DrawableIds.icon_edit_toolbar_timbre,
            actionCreator = obtainReplaceToneClick(),
            report = { onAudioClick(audio, it, "music_textread_replace") },
        )
    )
    list.add(
        MenuItemInfo(
            key = "step_on",
            type = AudioThirdMenuItemType.STEP_ON,
            nameDefault = StringResources.menu_default_text_step_on,
            iconDefault = DrawableIds.icon_edit_toolbar_step_on,
            actionCreator = createOpenDetailFragmentActionCreator(AudioPointFragment::class.java),
            report = { onAudioClick(audio, it, "music_point") },
        )
    )

    list.add(
        MenuItemInfo(
            key = "edit_delete",
            type = AudioThirdMenuItemType.DELETE,
            nameDefault = StringResources.delete,
            iconDefault = DrawableIds.icon_edit_toolbar_delete,
            actionCreator = audioDeleteClick(),
            report = { onAudioClick(audio, it, "music_delete") },
        )
    )
    list.add(
        MenuItemInfo(
            key = "edit_copy",
            type = AudioThirdMenuItemType.COPY,
            nameDefault = StringResources.copy,
            iconDefault = DrawableIds.icon_edit_toolbar_copy,
            actionCreator = audioCopyClick(),
            report = { onAudioClick(audio, it, "music_copy") },
        )
    )
    list.add(
        MenuItemInfo(
            key = "edit_rate",
            type = AudioThirdMenuItemType.SPEED_RATE,
            nameDefault = StringResources.menu_default_text_speed_rate,
            iconDefault = DrawableIds.icon_edit_toolbar_rate,
            actionCreator = createOpenDetailFragmentActionCreator(AudioSpeedFragment::class.java),
            report = { onAudioClick(audio, it, "music_speed") },
        )
    )
    // Eight entries, in order: segmentation, volume, fade, replace tone, step on, delete, copy and
    // speed rate.
    return list
}

/**
 * With no clip, or a clip whose type is neither MUSIC nor SOUND, only the element key is reported.
 * MUSIC and SOUND clips also pass the clip's materialId through their own reporter calls.
 */
private fun onAudioClick(audio: AudioModel?, view: View, key: String) {
    if (audio == null) {
        AudioReporter.reportElementClick(view, key)
        // Returning here is required, because the when below reads audio.type.
        return
    }
    when (audio.type) {
        AudioModel.Type.MUSIC -> AudioReporter.reportMusicSelect(view, key, audio.materialId)
        AudioModel.Type.SOUND -> AudioReporter.reportEffectSelect(view, key, audio.materialId)
        else -> AudioReporter.reportElementClick(view, key)
    }
}

/**
 * Ignores the state and store it receives. Each call builds a fresh action and Bundle, so the
 * scene argument is never shared between opened panels.
 */
private fun obtainReplaceToneClick(): (EditState, Store<EditState>) -> Action = { _: EditState, _: Store<EditState> ->
    OpenBottomDetailAction(
        TtsSelectToneFragment::class.java,
        Bundle().apply {
            putString("SelectToneScene", "AudioReplaceTone")
        }
    )
}
