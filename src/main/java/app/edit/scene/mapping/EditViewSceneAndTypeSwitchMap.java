/*
 * Builds six ordinal-indexed tables in one static block, five over EditScene and one over
 * EditType, each read as table[constant.ordinal()] to get a case number. The EditScene tables
 * differ in which scenes they list and in the order of their numbers, so one scene can get
 * different numbers: PIP is 2 in the first table but 4 in the third. Each table is filled in a
 * local array and assigned to its field only after filling, and scenes a table leaves out read as
 * 0.
 */
package app.edit.scene.mapping;

import com.tencent.videocut.base.edit.border.EditViewContext;
import com.tencent.videocut.module.edit.main.uimanager.EditViewStateObserver;

public final class EditViewSceneAndTypeSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene;
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$;
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$;
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$;
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$$;
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$module$edit$main$uimanager$EditViewStateObserver$EditType;

    static {
        // Listing STICKER then PIP gives STICKER 1 and PIP 2, while FRAME, MULTIMEDIA and MASK
        // read as 0.
        int[] stickerPipSceneOrdinalMap = new int[EditViewContext.EditScene.values().length];
        stickerPipSceneOrdinalMap[EditViewContext.EditScene.STICKER.ordinal()] = 1;
        stickerPipSceneOrdinalMap[EditViewContext.EditScene.PIP.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene = stickerPipSceneOrdinalMap;
        // Only STICKER is marked here, with 1, and every other scene reads as 0.
        int[] stickerSceneOrdinalMap = new int[EditViewContext.EditScene.values().length];
        stickerSceneOrdinalMap[EditViewContext.EditScene.STICKER.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$ = stickerSceneOrdinalMap;
        // Lists five scenes in the order STICKER, FRAME, MULTIMEDIA, PIP, MASK and numbers them 1
        // to 5.
        int[] allSceneOrdinalMap = new int[EditViewContext.EditScene.values().length];
        allSceneOrdinalMap[EditViewContext.EditScene.STICKER.ordinal()] = 1;
        allSceneOrdinalMap[EditViewContext.EditScene.FRAME.ordinal()] = 2;
        allSceneOrdinalMap[EditViewContext.EditScene.MULTIMEDIA.ordinal()] = 3;
        allSceneOrdinalMap[EditViewContext.EditScene.PIP.ordinal()] = 4;
        allSceneOrdinalMap[EditViewContext.EditScene.MASK.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$ = allSceneOrdinalMap;
        // Holds the same content as stickerSceneOrdinalMap, STICKER as 1, but in a separate array
        // with its own field.
        int[] stickerOnlySceneOrdinalMap = new int[EditViewContext.EditScene.values().length];
        stickerOnlySceneOrdinalMap[EditViewContext.EditScene.STICKER.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$ = stickerOnlySceneOrdinalMap;
        // Lists the same five scenes as allSceneOrdinalMap, but PIP comes second, so PIP is 2 and
        // FRAME is 3 here, against 4 and 2 there.
        int[] fullSceneOrdinalMap = new int[EditViewContext.EditScene.values().length];
        fullSceneOrdinalMap[EditViewContext.EditScene.STICKER.ordinal()] = 1;
        fullSceneOrdinalMap[EditViewContext.EditScene.PIP.ordinal()] = 2;
        fullSceneOrdinalMap[EditViewContext.EditScene.FRAME.ordinal()] = 3;
        fullSceneOrdinalMap[EditViewContext.EditScene.MULTIMEDIA.ordinal()] = 4;
        fullSceneOrdinalMap[EditViewContext.EditScene.MASK.ordinal()] = 5;
        $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$$ = fullSceneOrdinalMap;
        // Sized from EditType, not EditScene: MOVE gives 1, ROTATE 2 and SCALE 3, and any other
        // edit type reads 0.
        int[] editTypeOrdinalMap = new int[EditViewStateObserver.EditType.values().length];
        editTypeOrdinalMap[EditViewStateObserver.EditType.MOVE.ordinal()] = 1;
        editTypeOrdinalMap[EditViewStateObserver.EditType.ROTATE.ordinal()] = 2;
        editTypeOrdinalMap[EditViewStateObserver.EditType.SCALE.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$module$edit$main$uimanager$EditViewStateObserver$EditType = editTypeOrdinalMap;
    }
}
