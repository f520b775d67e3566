/*
 * Builds three lookup tables once, when the class is initialized, each turning an enum constant's
 * ordinal into a 1-based case number: one for AudioType and two separate ones for the template
 * MediaType. Each array has one slot per constant, so any ordinal is a valid index.
 */
package app.compress;

import com.tencent.videocut.template.AudioType;
import com.tencent.videocut.template.MediaType;

/**
 * Enum ordinal to case index tables used by switch statements over enums.
 */
public final class TemplateTypeSwitchMaps {
    public static final int[] $SwitchMap$com$tencent$videocut$template$AudioType = new int[AudioType.values().length];
    public static final int[] $SwitchMap$com$tencent$videocut$template$MediaType;
    public static final int[] $SwitchMap$com$tencent$videocut$template$MediaType$;

    static {
        // Each constant's slot holds its case number, e.g. AT_TTS maps to 4. Any AudioType
        // constant not listed keeps the array default 0, which matches no numbered case.
        $SwitchMap$com$tencent$videocut$template$AudioType[AudioType.AT_MUSIC.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$AudioType[AudioType.AT_EFFECT.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$template$AudioType[AudioType.AT_RECORD.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$template$AudioType[AudioType.AT_TTS.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$template$AudioType[AudioType.AT_EXTRACT.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$template$MediaType = new int[MediaType.values().length];
        $SwitchMap$com$tencent$videocut$template$MediaType[MediaType.VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$MediaType[MediaType.IMAGE.ordinal()] = 2;
        // This second MediaType table is independent of the first but has the same VIDEO=1,
        // IMAGE=2 mapping. Other MediaType constants stay 0.
        $SwitchMap$com$tencent$videocut$template$MediaType$ = new int[MediaType.values().length];
        $SwitchMap$com$tencent$videocut$template$MediaType$[MediaType.VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$MediaType$[MediaType.IMAGE.ordinal()] = 2;
    }
}
