/*
 * Builds two RenderScene tables indexed by ordinal, each mapping PLAY to 1 and EXPORTER to 2, with
 * 0 for any other scene.
 */
package app.normerel;

import com.tencent.tavcut.rendermodel.RenderScene;

public final class RenderSceneMap {
    public static final int[] $SwitchMap$com$tencent$tavcut$rendermodel$RenderScene;
    public static final int[] $SwitchMap$com$tencent$tavcut$rendermodel$RenderScene$;

    static {
        int[] mapping = new int[RenderScene.values().length];
        $SwitchMap$com$tencent$tavcut$rendermodel$RenderScene = mapping;
        mapping[RenderScene.PLAY.ordinal()] = 1;
        $SwitchMap$com$tencent$tavcut$rendermodel$RenderScene[RenderScene.EXPORTER.ordinal()] = 2;
        // The second table is a separate array with the same contents, so editing one leaves the
        // other unchanged.
        int[] secondMapping = new int[RenderScene.values().length];
        $SwitchMap$com$tencent$tavcut$rendermodel$RenderScene$ = secondMapping;
        secondMapping[RenderScene.PLAY.ordinal()] = 1;
        $SwitchMap$com$tencent$tavcut$rendermodel$RenderScene$[RenderScene.EXPORTER.ordinal()] = 2;
    }
}
