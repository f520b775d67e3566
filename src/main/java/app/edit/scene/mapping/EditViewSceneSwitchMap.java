/*
 * Fills two tables over EditScene ordinals when the class loads: the first gives MULTIMEDIA 1, and
 * the second gives STICKER 1, PIP 2 and MULTIMEDIA 3.
 */
package app.edit.scene.mapping;

import com.tencent.videocut.base.edit.border.EditViewContext;

/**
 * 编辑场景
 */
public final class EditViewSceneSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene;
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$;

    static {
        int[] multimediaSceneOrdinalMap = new int[EditViewContext.EditScene.values().length];
        multimediaSceneOrdinalMap[EditViewContext.EditScene.MULTIMEDIA.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene = multimediaSceneOrdinalMap;
        // MULTIMEDIA is 1 in the first table but 3 here, so a number means something only with the
        // table it came from, and unlisted scenes such as FRAME read 0.
        int[] stickerPipMultimediaSceneOrdinalMap = new int[EditViewContext.EditScene.values().length];
        stickerPipMultimediaSceneOrdinalMap[EditViewContext.EditScene.STICKER.ordinal()] = 1;
        stickerPipMultimediaSceneOrdinalMap[EditViewContext.EditScene.PIP.ordinal()] = 2;
        stickerPipMultimediaSceneOrdinalMap[EditViewContext.EditScene.MULTIMEDIA.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$ = stickerPipMultimediaSceneOrdinalMap;
    }
}
