/*
 * Turns the ordinal of each TemplateEditScene constant into a fixed case number from 1 to 3, so
 * that a switch can branch on those numbers. The table is filled once, at class initialisation.
 */
package app.edit.menu;

import com.tencent.videocut.template.edit.main.TemplateEditScene;

/**
 * Maps TemplateEditScene ordinals to switch case indices.
 */
public final class TemplateEditSceneAltOrdinalMap {
    /**
     * The array has one slot per scene constant, and scenes other than CLIP, RECORD and TEXT read
     * as 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene = new int[TemplateEditScene.values().length];

    static {
        $SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene[TemplateEditScene.CLIP.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene[TemplateEditScene.RECORD.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene[TemplateEditScene.TEXT.ordinal()] = 3;
    }
}
