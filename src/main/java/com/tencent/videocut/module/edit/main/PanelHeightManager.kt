/*
 * Maps each bottom-panel fragment class to the height its container should use, with WRAP_CONTENT
 * as the fallback for anything else. heightMap is built on first access by reading dimension
 * resources through AppContextHolder.appContext, so that context must be set before any height is
 * requested. After that, the pixel values stay fixed and are not recomputed on later configuration
 * changes. getPanelHeight is the lookup callers use, and it reads the map by exact class.
 */
package com.tencent.videocut.module.edit.main

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.config2.AppContextHolder
import app.common.video.module.edit.R
import com.tencent.videocut.module.edit.main.animation.AnimPanelFragment
import com.tencent.videocut.module.edit.main.audio.AudioPointFragment
import com.tencent.videocut.module.edit.main.audio.AudioSpeedFragment
import com.tencent.videocut.module.edit.main.audio.comment.CommentFastCutFragment
import com.tencent.videocut.module.edit.main.audio.record.RecordAudioFragment
import com.tencent.videocut.module.edit.main.audio.sound.SoundEffectFragment
import com.tencent.videocut.module.edit.main.audio.tts.fragment.TtsSelectToneFragment
import com.tencent.videocut.module.edit.main.audio.volume.AudioFadeVolumeFragment
import com.tencent.videocut.module.edit.main.audio.volume.AudioVolumeFragment
import com.tencent.videocut.module.edit.main.background.BackgroundPanelFragment
import com.tencent.videocut.module.edit.main.cut.videorate.VideoRateFragment
import com.tencent.videocut.module.edit.main.cut.voice.VoiceChangeFragment
import com.tencent.videocut.module.edit.main.cut.volume.VideoFadeVolumeFragment
import com.tencent.videocut.module.edit.main.cut.volume.VideoVolumeFragment
import com.tencent.videocut.module.edit.main.effect.select.EffectSelectionFragment
import com.tencent.videocut.module.edit.main.effectgroup.preview.EffectGroupPreviewFragment
import com.tencent.videocut.module.edit.main.effectgroup.template.EffectGroupTemplateFragment
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment
import com.tencent.videocut.module.edit.main.mask.MaskPanelFragment
import com.tencent.videocut.module.edit.main.setting.ExportSettingFragment
import com.tencent.videocut.module.edit.main.sticker.StickerFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerCaptionFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateFragment
import com.tencent.videocut.module.edit.main.transition.TransitionPanelFragment

object PanelHeightManager {
    /**
     * by lazy uses the synchronized mode, so concurrent first reads build the map only once.
     * Values are either pixel sizes from getDimensionPixelOffset, which truncates the scaled
     * dimension to an int, or MATCH_PARENT for full-height panels. MATCH_PARENT and WRAP_CONTENT
     * are negative constants, so these values only make sense as layout params, not as pixel
     * counts.
     */
    val heightMap: Map<Class<out Fragment>, Int> by lazy {
        val context = AppContextHolder.appContext
        val res = context.resources

        // Several fragments share one dimension. StickerFragment and TextStickerTemplateFragment
        // both use text_sticker_panel_max_height, the two fade-volume fragments use
        // bottom_panel_height_c8, and AnimPanelFragment and MaskPanelFragment use
        // bottom_panel_height_c1. Changing one of those resources therefore resizes every panel
        // that shares it. A class listed twice in mapOf would keep only its last value.
        mapOf(
            FilterPanelFragment::class.java to res.getDimensionPixelOffset(R.dimen.filter_panel_height),
            AudioSpeedFragment::class.java to res.getDimensionPixelOffset(R.dimen.audio_panel_height),
            BackgroundPanelFragment::class.java to res.getDimensionPixelOffset(R.dimen.background_panel_height),
            StickerFragment::class.java to res.getDimensionPixelOffset(R.dimen.text_sticker_panel_max_height),
            TransitionPanelFragment::class.java to res.getDimensionPixelOffset(R.dimen.transition_panel_height),
            TextStickerCaptionFragment::class.java to res.getDimensionPixelOffset(R.dimen.text_sticker_panel_min_height),
            TextStickerTemplateFragment::class.java to res.getDimensionPixelOffset(R.dimen.text_sticker_panel_max_height),
            RecordAudioFragment::class.java to res.getDimensionPixelOffset(R.dimen.record_audio_panel_height),
            ExportSettingFragment::class.java to ViewGroup.LayoutParams.MATCH_PARENT,
            EffectSelectionFragment::class.java to res.getDimensionPixelOffset(R.dimen.effect_panel_max_height),
            EffectGroupTemplateFragment::class.java to res.getDimensionPixelOffset(R.dimen.effect_group_panel_max_height),
            AudioVolumeFragment::class.java to res.getDimensionPixelOffset(R.dimen.audio_volume_panel_height),
            AudioPointFragment::class.java to res.getDimensionPixelOffset(R.dimen.bottom_panel_height_c5),
            VideoRateFragment::class.java to res.getDimensionPixelOffset(R.dimen.video_rate_panel_height),
            VoiceChangeFragment::class.java to res.getDimensionPixelOffset(R.dimen.video_voice_panel_height),
            VideoVolumeFragment::class.java to res.getDimensionPixelOffset(R.dimen.video_volume_panel_height),
            AudioFadeVolumeFragment::class.java to res.getDimensionPixelOffset(R.dimen.bottom_panel_height_c8),
            VideoFadeVolumeFragment::class.java to res.getDimensionPixelOffset(R.dimen.bottom_panel_height_c8),
            TtsSelectToneFragment::class.java to res.getDimensionPixelOffset(R.dimen.tts_select_tone_panel_height),
            AnimPanelFragment::class.java to res.getDimensionPixelOffset(R.dimen.bottom_panel_height_c1),
            SoundEffectFragment::class.java to res.getDimensionPixelOffset(R.dimen.audio_sound_panel_max_height),
            MaskPanelFragment::class.java to res.getDimensionPixelOffset(R.dimen.bottom_panel_height_c1),
            EffectGroupPreviewFragment::class.java to ViewGroup.LayoutParams.MATCH_PARENT,
            CommentFastCutFragment::class.java to ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    /**
     * A null class, or any class not listed, gives WRAP_CONTENT. The lookup matches the exact
     * class, so a subclass of a listed fragment, or RecordGaltaViaFragment, also gets
     * WRAP_CONTENT.
     */
    fun getPanelHeight(c: Class<out Fragment>?): Int {
        if (c == null) {
            return ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // This first read builds heightMap if it does not exist yet. For example,
        // FilterPanelFragment gives the filter_panel_height pixel value, while
        // ExportSettingFragment gives MATCH_PARENT (-1) rather than a measured size.
        val opt = heightMap[c]
        return opt ?: ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
