/*
 * Turns the ordinal of each Entrance constant into a small fixed case number, 1 or 2, so that a
 * switch can branch on those numbers. The table is filled once, when the class is first
 * initialised.
 */
package app.edit.guide;

import com.tencent.videocut.template.edit.main.guide.EditTextGuideComponent;

/**
 * Maps EditTextGuideComponent.Entrance ordinals to switch case indices.
 */
public final class EditTextGuideEntranceOrdinalMap {
    /**
     * The array has one slot per Entrance constant, indexed by ordinal, and any constant not set
     * below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$template$edit$main$guide$EditTextGuideComponent$Entrance = new int[EditTextGuideComponent.Entrance.values().length];

    static {
        $SwitchMap$com$tencent$videocut$template$edit$main$guide$EditTextGuideComponent$Entrance[EditTextGuideComponent.Entrance.FIRST_ENTER.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$edit$main$guide$EditTextGuideComponent$Entrance[EditTextGuideComponent.Entrance.MULTI_TEXT.ordinal()] = 2;
    }
}
