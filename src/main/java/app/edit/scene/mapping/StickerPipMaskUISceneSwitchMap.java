/*
 * Maps EditUIScene ordinals to case numbers at class load: STICKER gives 1, PIP 2 and MASK 3. Here
 * PIP is 2, while the PIP-only table in this package gives it 1.
 */
package app.edit.scene.mapping;

import com.tencent.videocut.base.edit.uimanager.EditUIScene;

public final class StickerPipMaskUISceneSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene;

    static {
        int[] stickerPipMaskUISceneOrdinalMap = new int[EditUIScene.values().length];
        stickerPipMaskUISceneOrdinalMap[EditUIScene.STICKER.ordinal()] = 1;
        stickerPipMaskUISceneOrdinalMap[EditUIScene.PIP.ordinal()] = 2;
        stickerPipMaskUISceneOrdinalMap[EditUIScene.MASK.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$base$edit$uimanager$EditUIScene = stickerPipMaskUISceneOrdinalMap;
    }
}
