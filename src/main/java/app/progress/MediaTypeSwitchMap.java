package app.progress;

import com.tencent.videocut.model.MediaType;

/**
 * Maps MediaType ordinals to the case numbers used when switching on a MediaType.
 */
public final class MediaTypeSwitchMap {
    /**
     * The array is sized to every MediaType ordinal. Any constant other than VIDEO or IMAGE stays
     * 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$MediaType = new int[MediaType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$model$MediaType[MediaType.VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$MediaType[MediaType.IMAGE.ordinal()] = 2;
    }
}
