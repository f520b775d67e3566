package app.draft.switchmap;

import com.tencent.videocut.base.core.DraftQueryMode;

// Maps DraftQueryMode ordinals to case numbers for switches over it.
public final class DraftQueryModeSwitchMap {
    /**
     * Modes other than ALL and CURRENT_ACCOUNT read 0, matching neither case.
     */
    public static final int[] draftQueryModeMap = new int[DraftQueryMode.values().length];

    static {
        draftQueryModeMap[DraftQueryMode.ALL.ordinal()] = 1;
        draftQueryModeMap[DraftQueryMode.CURRENT_ACCOUNT.ordinal()] = 2;
    }
}
