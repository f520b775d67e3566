/*
 * Numbers seven EditUIScene values at class load, DEFAULT as 1 through EFFECT_GROUP as 7, in the
 * order listed. Scenes such as MASK, MULTIMEDIA or BACKGROUND are left out and read as 0.
 */
package app.edit.sticker.mapping;

import com.tencent.videocut.base.edit.uimanager.EditUIScene;

public final class EditUISceneSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene;

    static {
        // The length equals the number of EditUIScene constants, so every ordinal is a valid
        // index.
        int[] editUISceneOrdinalMap = new int[EditUIScene.values().length];
        editUISceneOrdinalMap[EditUIScene.DEFAULT.ordinal()] = 1;
        editUISceneOrdinalMap[EditUIScene.STICKER.ordinal()] = 2;
        editUISceneOrdinalMap[EditUIScene.AUDIO.ordinal()] = 3;
        editUISceneOrdinalMap[EditUIScene.FILTER.ordinal()] = 4;
        editUISceneOrdinalMap[EditUIScene.EFFECT.ordinal()] = 5;
        editUISceneOrdinalMap[EditUIScene.PIP.ordinal()] = 6;
        editUISceneOrdinalMap[EditUIScene.EFFECT_GROUP.ordinal()] = 7;
        $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene = editUISceneOrdinalMap;
    }
}
