/*
 * Builds six ordinal-to-case tables in one static initializer, for AudioEffectType, AudioType,
 * StickerType, MediaType, MediaSizeRatio and SubtitleType from the template package. Only the
 * AudioEffectType array is created at its declaration; the other five get their arrays inside the
 * block, each just before it is filled. Every array has one slot per constant of its enum. Listed
 * constants get 1-based numbers in the order written, and anything not listed reads 0, which
 * matches no numbered case.
 */
package app.template.attribute.enummap;

import com.tencent.videocut.template.AudioEffectType;
import com.tencent.videocut.template.AudioType;
import com.tencent.videocut.template.MediaSizeRatio;
import com.tencent.videocut.template.MediaType;
import com.tencent.videocut.template.StickerType;
import com.tencent.videocut.template.SubtitleType;

/**
 * Enum ordinal to case index tables used by switch statements over enums.
 */
public final class TemplateAttributeSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$template$AudioEffectType = new int[AudioEffectType.values().length];
    public static final int[] $SwitchMap$com$tencent$videocut$template$AudioType;
    public static final int[] $SwitchMap$com$tencent$videocut$template$StickerType;
    public static final int[] $SwitchMap$com$tencent$videocut$template$MediaType;
    public static final int[] $SwitchMap$com$tencent$videocut$template$MediaSizeRatio;
    /**
     * These fields are final without an initializer, so each must be assigned exactly once in the
     * static block below. Leaving one unassigned or assigning it twice fails to compile.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$template$SubtitleType;

    static {
        // AudioEffectType constants are numbered 1 to 7 in listing order, with DEFAULT first and
        // CHILD last.
        $SwitchMap$com$tencent$videocut$template$AudioEffectType[AudioEffectType.DEFAULT.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$AudioEffectType[AudioEffectType.LUO_LI.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$template$AudioEffectType[AudioEffectType.DA_SHU.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$template$AudioEffectType[AudioEffectType.KONG_LING.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$template$AudioEffectType[AudioEffectType.FEI_ZAI.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$template$AudioEffectType[AudioEffectType.FOREIGNER.ordinal()] = 6;
        $SwitchMap$com$tencent$videocut$template$AudioEffectType[AudioEffectType.CHILD.ordinal()] = 7;
        // AudioType numbering here differs from the AudioType table in the compress package:
        // AT_EXTRACT is 3 and AT_TTS is 5 instead of 4. A lookup must therefore go through this
        // class's own array to land on the intended case.
        $SwitchMap$com$tencent$videocut$template$AudioType = new int[AudioType.values().length];
        $SwitchMap$com$tencent$videocut$template$AudioType[AudioType.AT_MUSIC.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$AudioType[AudioType.AT_EFFECT.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$template$AudioType[AudioType.AT_EXTRACT.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$template$AudioType[AudioType.AT_RECORD.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$template$AudioType[AudioType.AT_TTS.ordinal()] = 5;
        // ST_COMMON_TEXT is 1 and ST_COMMON_STICKER is 4. Any other StickerType constant reads 0.
        $SwitchMap$com$tencent$videocut$template$StickerType = new int[StickerType.values().length];
        $SwitchMap$com$tencent$videocut$template$StickerType[StickerType.ST_COMMON_TEXT.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$StickerType[StickerType.ST_TEXT_RECOGNITION.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$template$StickerType[StickerType.ST_TEXT_TEMPLATE.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$template$StickerType[StickerType.ST_COMMON_STICKER.ordinal()] = 4;
        // Unlike the MediaType tables in the compress package, IMAGE comes first here: IMAGE 1,
        // VIDEO 2, AUDIO 3.
        $SwitchMap$com$tencent$videocut$template$MediaType = new int[MediaType.values().length];
        $SwitchMap$com$tencent$videocut$template$MediaType[MediaType.IMAGE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$MediaType[MediaType.VIDEO.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$template$MediaType[MediaType.AUDIO.ordinal()] = 3;
        // Eight MediaSizeRatio constants are numbered 1 to 8 in listing order; for example,
        // SR_16x9 is listed third and gets 3, and SR_235x100 gets 8.
        $SwitchMap$com$tencent$videocut$template$MediaSizeRatio = new int[MediaSizeRatio.values().length];
        $SwitchMap$com$tencent$videocut$template$MediaSizeRatio[MediaSizeRatio.SR_DEFAULT.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$MediaSizeRatio[MediaSizeRatio.SR_9x16.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$template$MediaSizeRatio[MediaSizeRatio.SR_16x9.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$template$MediaSizeRatio[MediaSizeRatio.SR_3x4.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$template$MediaSizeRatio[MediaSizeRatio.SR_4x3.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$template$MediaSizeRatio[MediaSizeRatio.SR_1x1.ordinal()] = 6;
        $SwitchMap$com$tencent$videocut$template$MediaSizeRatio[MediaSizeRatio.SR_1x2.ordinal()] = 7;
        $SwitchMap$com$tencent$videocut$template$MediaSizeRatio[MediaSizeRatio.SR_235x100.ordinal()] = 8;
        // ST_UNKNOWN is given case 6, so it stays distinct from any SubtitleType constant left
        // out, which would read 0.
        $SwitchMap$com$tencent$videocut$template$SubtitleType = new int[SubtitleType.values().length];
        $SwitchMap$com$tencent$videocut$template$SubtitleType[SubtitleType.ST_ORIGIN.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$SubtitleType[SubtitleType.ST_MUSIC.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$template$SubtitleType[SubtitleType.ST_RECORD.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$template$SubtitleType[SubtitleType.ST_SEPARATE.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$template$SubtitleType[SubtitleType.ST_TTS.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$template$SubtitleType[SubtitleType.ST_UNKNOWN.ordinal()] = 6;
    }
}
