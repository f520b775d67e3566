/*
 * Builds a lookup table at class load that turns a DraftType ordinal into a case number: 1 for
 * TYPE_TEMPLATE_TO_VIDEO_EDIT and 0 for any other draft type.
 */
package app.edit.mapping;

import com.tencent.videocut.data.DraftType;

public final class DraftTypeSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$data$DraftType;

    static {
        int[] draftTypeOrdinalMap = new int[DraftType.values().length];
        draftTypeOrdinalMap[DraftType.TYPE_TEMPLATE_TO_VIDEO_EDIT.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$data$DraftType = draftTypeOrdinalMap;
    }
}
