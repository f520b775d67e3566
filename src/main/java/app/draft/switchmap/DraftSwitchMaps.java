/*
 * Both arrays are filled once during class initialization and sized from values(), so every
 * constant has a slot. Constants not listed keep the default 0, which no listed case number uses.
 */
package app.draft.switchmap;

import com.tencent.videocut.base.draft.data.DraftScene;
import com.tencent.videocut.base.draft.data.EditDraftAction;

// Maps enum ordinals to case numbers for switches over DraftScene and EditDraftAction.
public final class DraftSwitchMaps {
    public static final int[] draftSceneMap = new int[DraftScene.values().length];
    public static final int[] editDraftActionMap;

    static {
        draftSceneMap[DraftScene.TX_VIDEO.ordinal()] = 1;

        editDraftActionMap = new int[EditDraftAction.values().length];
        editDraftActionMap[EditDraftAction.DRAFT_RENAME.ordinal()] = 1;
        editDraftActionMap[EditDraftAction.DRAFT_COPY.ordinal()] = 2;
        editDraftActionMap[EditDraftAction.SINGLE_DRAFT_DELETE.ordinal()] = 3;
        // For example, DRAFT_COPY reads editDraftActionMap[DRAFT_COPY.ordinal()] and gets 2.
        editDraftActionMap[EditDraftAction.MULTIPLE_DRAFT_DELETE.ordinal()] = 4;
    }
}
