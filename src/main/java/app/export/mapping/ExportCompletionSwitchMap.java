/*
 * Maps ExportCompletionBehavior ordinals to case numbers once at class load: FINISH_ACTIVITY gives
 * 1, CLOSE_EXPORT_PAGE 2 and DO_NOTHING 3. Behaviors not listed keep the default 0.
 */
package app.export.mapping;

import com.tencent.videocut.base.core.ExportCompletionBehavior;

public final class ExportCompletionSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$base$core$ExportCompletionBehavior;

    static {
        int[] behaviorOrdinalMap = new int[ExportCompletionBehavior.values().length];
        behaviorOrdinalMap[ExportCompletionBehavior.FINISH_ACTIVITY.ordinal()] = 1;
        behaviorOrdinalMap[ExportCompletionBehavior.CLOSE_EXPORT_PAGE.ordinal()] = 2;
        behaviorOrdinalMap[ExportCompletionBehavior.DO_NOTHING.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$base$core$ExportCompletionBehavior = behaviorOrdinalMap;
    }
}
