/*
 * Lookup table turning a CoverSourceType ordinal into a case number: VIDEO_FRAME reads 1,
 * ALBUM_IMPORT 2, and any other constant keeps the array default 0; the table is filled once at
 * class initialization.
 */
package contribute.quaverio.switchmap;

import com.tencent.videocut.module.contribute.quaverio.CoverSourceType;

/**
 * {@link CoverSourceType} 에 대한 switch 용 ordinal 매핑.
 */
public final class CoverSourceSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$module$contribute$quaverio$CoverSourceType = new int[CoverSourceType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$CoverSourceType[CoverSourceType.VIDEO_FRAME.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$CoverSourceType[CoverSourceType.ALBUM_IMPORT.ordinal()] = 2;
    }
}
