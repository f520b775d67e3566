package contribute.quaverio.switchmap;

import com.tencent.videocut.model.MediaType;

/**
 * {@link MediaType} 의 IMAGE 에 대한 switch 용 ordinal 매핑.
 */
public final class ImageMediaSwitchMap {
    /**
     * Only IMAGE is labelled, as 1. Every other MediaType reads 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$MediaType = new int[MediaType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$model$MediaType[MediaType.IMAGE.ordinal()] = 1;
    }
}
