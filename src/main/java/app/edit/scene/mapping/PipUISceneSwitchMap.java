/*
 * Creates an EditUIScene ordinal table in which only PIP is marked, with 1, and every other scene,
 * DEFAULT included, reads as 0.
 */
package app.edit.scene.mapping;

import com.tencent.videocut.base.edit.uimanager.EditUIScene;

public final class PipUISceneSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene;

    static {
        int[] pipUISceneOrdinalMap = new int[EditUIScene.values().length];
        pipUISceneOrdinalMap[EditUIScene.PIP.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene = pipUISceneOrdinalMap;
    }
}
