/*
 * Maps the four delete-button view states to case numbers 1 to 4. The table has one slot per
 * constant and is filled once at class load.
 */
package app.draft.switchmap2;

import com.tencent.videocut.base.draft.data.DraftDeleteViewState;

// Maps DraftDeleteViewState ordinals to the case indexes used by switches over it.
public final class DraftDeleteStateSwitchMap
{

    public static final int[] $SwitchMap$com$tencent$videocut$base$draft$data$DraftDeleteViewState = new int[DraftDeleteViewState.values().length];

    static
    {
        // An unlisted state keeps 0, so a switch using this table treats it like no case.
        $SwitchMap$com$tencent$videocut$base$draft$data$DraftDeleteViewState[DraftDeleteViewState.STATE_INIT_VISIBLE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$base$draft$data$DraftDeleteViewState[DraftDeleteViewState.STATE_VISIBLE_AND_CLICKABLE.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$base$draft$data$DraftDeleteViewState[DraftDeleteViewState.STATE_VISIBLE_AND_UNCLICKABLE.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$base$draft$data$DraftDeleteViewState[DraftDeleteViewState.STATE_GONE.ordinal()] = 4;
    }
}
