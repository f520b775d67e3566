/*
 * Maps EditUIScene ordinals to case numbers once at class load: MULTIMEDIA gives 1 and BACKGROUND
 * gives 2, and every other UI scene stays at the array default 0.
 */
package app.edit.scene.mapping;

import com.tencent.videocut.base.edit.uimanager.EditUIScene;

public final class MultimediaBackgroundUISceneSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene;

    static {
        int[] multimediaBackgroundUISceneOrdinalMap = new int[EditUIScene.values().length];
        multimediaBackgroundUISceneOrdinalMap[EditUIScene.MULTIMEDIA.ordinal()] = 1;
        multimediaBackgroundUISceneOrdinalMap[EditUIScene.BACKGROUND.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene = multimediaBackgroundUISceneOrdinalMap;
    }
}
