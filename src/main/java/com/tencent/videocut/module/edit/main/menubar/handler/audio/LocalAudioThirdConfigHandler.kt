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
     * Separate filter from itemHelper. RECORD clips go through itemHelper; every other case goes
     * through this one.
     */
    private val actionHelper: MenuDataFilter = MenuDataFilter()

    private val itemHelper: MenuDataFilter = MenuDataFilter()

    /**
     * Created once per handler, so the flag check fixes visibility at construction. The same
     * instance is prepended to every RECORD and TTS menu.
     */
    private val commentFastCutItem = MenuItemInfo(
            identifier = "comment_fast_cut",
            menuId = AudioThirdMenuItemType.COMMENT_FAST_CUT,
            text = StringResources.menu_default_text_comment_fast_cut,
            drawableId = DrawableIds.icon_edit_toolbar_explain,
            actionCreator = createOpenDetailFragmentActionCreator(CommentFastCutFragment::class.java),
            visibilityState = if (isCommentFastCutEnabled()) VisibilityState.ENABLE else VisibilityState.GONE,
            onClick = { onAudioClick(null, it, "") }
        )

    /**
     * 是否开启了评论快剪
     */
    fun isCommentFastCutEnabled(): Boolean {
        return Router.getService(PermissionService::class.java).hasFlag("enable_comment_fast_cut")
    }

    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        // Computed eagerly, even when a type-specific menu is returned instead.
        val defaultMenu = actionHelper.process(MenuData(getDefaultAudioThirdMenuList()))
        return if (arg.action is SelectTimelineAction) {
            // No data, or no audio whose uuid matches the selection, falls back to the default
            // menu.
            val data = arg.data ?: return defaultMenu
            // Matches on uuid. If several audios share it, the first one wins.
            val audioModel = data.mediaModel.audios.firstOrNull {
                it.uuid == (arg.action as SelectTimelineAction).item.uuid
            } ?: return defaultMenu

            when (audioModel.type) {
                // Record clips start from audioThirdMenuList rather than the default list.
                AudioModel.Type.RECORD -> itemHelper.process(
                    MenuData(
                        audioThirdMenuListForRecord.toMutableList().apply {
                            // Index 0 puts comment fast cut first. It is added even when the flag
                            // is off, then with GONE visibility.
                            add(0, commentFastCutItem)
                        }
                    )
                )
                AudioModel.Type.TTS -> actionHelper.process(
                    MenuData(
                        getDefaultAudioThirdMenuList().toMutableList().apply {
                            add(0, commentFastCutItem)
                        }
                    )
                )
                else -> actionHelper.process(MenuData(getDefaultAudioThirdMenuList()))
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
    // Returns the same shared read-only list on every call, not a new one.
    return audioThirdMenuListForRecord
}

/**
 * Built once when the file loads, so every onReport here passes a null audio and always reports a
 * plain element click. Unlike the default list, it has CHANGE_VOICE but no REPLACE_TTS_TONE, and
 * its item order differs.
 */
internal val audioThirdMenuListForRecord = listOf(

    MenuItemInfo(
        redId = "edit_segmentation",
        type = AudioThirdMenuItemType.SEGMENTATION,
        title = StringResources.segmentation,
        iconDrawableId = DrawableIds.icon_edit_toolbar_segmentation,
        onClick = audioSplitClick(),
        onReport = { onAudioClick(null, it, "music_divide") },
    ),
    MenuItemInfo(
        redId = "edit_volume",
        type = AudioThirdMenuItemType.VOLUME,
        title = StringResources.menu_default_text_volume,
        iconDrawableId = DrawableIds.icon_edit_toolbar_volume,
        onClick = createOpenDetailFragmentActionCreator(AudioVolumeFragment::class.java),
        onReport = { onAudioClick(null, it, "music_voice") },
    ),
    MenuItemInfo(
        redId = "fade",
        type = AudioThirdMenuItemType.FADE,
        title = StringResources.menu_default_text_fade,
        iconDrawableId = DrawableIds.icon_edit_toolbar_fade,
        onClick = createOpenDetailFragmentActionCreator(AudioFadeVolumeFragment::class.java),
        onReport = { onAudioClick(null, it, "music_fade") },
    ),
    MenuItemInfo(
        redId = "edit_crack",
        type = AudioThirdMenuItemType.CHANGE_VOICE,
        title = StringResources.menu_default_change_voice,
        iconDrawableId = DrawableIds.icon_edit_toolbar_crack,
        onClick = voiceChangeClick(),
        onReport = { onAudioClick(null, it, "music_change") },
    ),
    MenuItemInfo(
        redId = "edit_delete",
        type = AudioThirdMenuItemType.DELETE,
        title = StringResources.delete,
        iconDrawableId = DrawableIds.icon_edit_toolbar_delete,
        onClick = audioDeleteClick(),
        onReport = { onAudioClick(null, it, "music_delete") },
    ),
    MenuItemInfo(
        redId = "edit_rate",
        type = AudioThirdMenuItemType.SPEED_RATE,
        title = StringResources.menu_default_text_speed_rate,
        iconDrawableId = DrawableIds.icon_edit_toolbar_rate,
        onClick = createOpenDetailFragmentActionCreator(AudioSpeedFragment::class.java),
        onReport = { onAudioClick(null, it, "music_speed") },
    ),

    MenuItemInfo(
        redId = "step_on",
        type = AudioThirdMenuItemType.STEP_ON,
        title = StringResources.menu_default_text_step_on,
        iconDrawableId = DrawableIds.icon_edit_toolbar_step_on,
        onClick = createOpenDetailFragmentActionCreator(AudioPointFragment::class.java),
        onReport = { onAudioClick(null, it, "music_point") },
    ),

    MenuItemInfo(
        redId = "edit_copy",
        type = AudioThirdMenuItemType.COPY,
        title = StringResources.copy,
        iconDrawableId = DrawableIds.icon_edit_toolbar_copy,
        onClick = audioCopyClick(),
        onReport = { onAudioClick(null, it, "music_copy") },

        )
)

/**
 * 获取默认音频三级菜单
 */
fun getDefaultAudioThirdMenuList(audio: AudioModel? = null): List<MenuItemInfo> {
    // A new list is built on each call, so each onReport captures the audio given here. A click
    // reports that model even if the selection has since changed. The list keeps the order in
    // which items are added.
    val list = mutableListOf<MenuItemInfo>()
    list.add(
        MenuItemInfo(
            redId = "edit_segmentation",
            type = AudioThirdMenuItemType.SEGMENTATION,
            title = StringResources.segmentation,
            iconDrawableId = DrawableIds.icon_edit_toolbar_segmentation,
            onClick = audioSplitClick(),
            onReport = { onAudioClick(audio, it, "music_divide") },
        )
    )
    list.add(
        MenuItemInfo(
            redId = "edit_volume",
            type = AudioThirdMenuItemType.VOLUME,
            title = StringResources.menu_default_text_volume,
            iconDrawableId = DrawableIds.icon_edit_toolbar_volume,
            onClick = createOpenDetailFragmentActionCreator(AudioVolumeFragment::class.java),
            onReport = { onAudioClick(audio, it, "music_voice") },
        )
    )
    list.add(
        MenuItemInfo(
            redId = "fade",
            type = AudioThirdMenuItemType.FADE,
            title = StringResources.menu_default_text_fade,
            iconDrawableId = DrawableIds.icon_edit_toolbar_fade,
            onClick = createOpenDetailFragmentActionCreator(AudioFadeVolumeFragment::class.java),
            onReport = { onAudioClick(audio, it, "music_fade") },
        )
    )
    // Only the default list offers tone replacement. It opens the tone picker through
    // obtainReplaceToneClick rather than a generic detail-fragment creator.
    list.add(
        MenuItemInfo(
            redId = "replace_tts_tone",
            type = AudioThirdMenuItemType.REPLACE_TTS_TONE,
            title = StringResources.menu_default_text_replace_tone_id,
            iconDrawableId = DrawableIds.icon_edit_toolbar_timbre,
            onClick = obtainReplaceToneClick(),
            onReport = { onAudioClick(audio, it, "music_textread_replace") },
        )
    )
    list.add(
        MenuItemInfo(
            redId = "step_on",
            type = AudioThirdMenuItemType.STEP_ON,
            title = StringResources.menu_default_text_step_on,
            iconDrawableId = DrawableIds.icon_edit_toolbar_step_on,
            onClick = createOpenDetailFragmentActionCreator(AudioPointFragment::class.java),
            onReport = { onAudioClick(audio, it, "music_point") },
        )
    )

    // DELETE comes after STEP_ON in this list, while the record list places it before SPEED_RATE.
    list.add(
        MenuItemInfo(
            redId = "edit_delete",
            type = AudioThirdMenuItemType.DELETE,
            title = StringResources.delete,
            iconDrawableId = DrawableIds.icon_edit_toolbar_delete,
            onClick = audioDeleteClick(),
            onReport = { onAudioClick(audio, it, "music_delete") },
        )
    )
    list.add(
        MenuItemInfo(
            redId = "edit_copy",
            type = AudioThirdMenuItemType.COPY,
            title = StringResources.copy,
            iconDrawableId = DrawableIds.icon_edit_toolbar_copy,
            onClick = audioCopyClick(),
            onReport = { onAudioClick(audio, it, "music_copy") },
        )
    )
    list.add(
        MenuItemInfo(
            redId = "edit_rate",
            type = AudioThirdMenuItemType.SPEED_RATE,
            title = StringResources.menu_default_text_speed_rate,
            iconDrawableId = DrawableIds.icon_edit_toolbar_rate,
            onClick = createOpenDetailFragmentActionCreator(AudioSpeedFragment::class.java),
            onReport = { onAudioClick(audio, it, "music_speed") },
        )
    )
    return list
}

/**
 * Picks the report by audio type. A null audio or a type other than MUSIC or SOUND falls back to a
 * generic element click with the key alone.
 */
private fun onAudioClick(audio: AudioModel?, view: View, key: String) {
    if (audio == null) {
        AudioReporter.reportElementClick(view, key)
        // Returning here keeps a null audio from reaching the type check below.
        return
    }
    when (audio.type) {
        // MUSIC and SOUND also send the clip's materialId, through separate reporter calls.
        AudioModel.Type.MUSIC -> AudioReporter.reportMusicSelect(view, key, audio.materialId)
        AudioModel.Type.SOUND -> AudioReporter.reportEffectSelect(view, key, audio.materialId)
        else -> AudioReporter.reportElementClick(view, key)
    }
}

/**
 * Ignores both the state and the store and always yields a fresh open action with its own Bundle.
 * Every click therefore opens the same fragment with the same arguments.
 */
private fun obtainReplaceToneClick(): (EditState, Store<EditState>) -> Action = { _: EditState, _: Store<EditState> ->
    OpenBottomDetailAction(
        TtsSelectToneFragment::class.java,
        Bundle().apply {
            // The fragment receives this key and value as an argument. Renaming either string
            // changes what it reads, with no compile-time error.
            putString("SelectToneScene", "AudioReplaceTone")
        }
    )
}
