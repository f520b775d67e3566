/*
 * Turns the ordinal of each TemplateEditScene constant into the case numbers 1 to 3 for a switch
 * over scenes. The table is filled once, when the class is first initialised.
 */
package app.template.edit.scene;

import com.tencent.videocut.template.edit.main.TemplateEditScene;

/**
 * Maps TemplateEditScene ordinals to switch case indices.
 */
public final class TemplateEditSceneOrdinalMap {
    /**
     * The array is indexed by ordinal, so a scene not listed below maps to the default 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene = new int[TemplateEditScene.values().length];

    static {
        $SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene[TemplateEditScene.CLIP.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene[TemplateEditScene.RECORD.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$template$edit$main$TemplateEditScene[TemplateEditScene.TEXT.ordinal()] = 3;
    }
}
