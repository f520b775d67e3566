/*
 * Builds lookup tables, once when the class initializes, that turn enum constants into small case
 * numbers. Each array is indexed by a constant's ordinal and holds 1, 2 or 3 for the constants
 * listed below and 0 for every other constant. A caller indexes a table with ordinal() and
 * branches on the number; the static initializer fills every table before any caller can read it.
 * Three tables cover StickerAnimationType with identical contents, one covers
 * AnimationPositionType, and two cover AnimationMode with different contents.
 */
package app.clip.convert;

import com.tencent.videocut.model.AnimationMode;
import com.tencent.videocut.model.StickerAnimationType;
import com.tencent.videocut.render.sticker.animation.AnimationPositionType;

public final class AnimationSwitchMaps {
    /**
     * Each sticker table is a separate array, so changing the numbers in one leaves the others
     * unchanged.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$model$StickerAnimationType$;
    public static final int[] $SwitchMap$com$tencent$videocut$model$StickerAnimationType$$;
    public static final int[] $SwitchMap$com$tencent$videocut$model$StickerAnimationType;
    public static final int[] $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType;
    public static final int[] $SwitchMap$com$tencent$videocut$model$AnimationMode;
    public static final int[] $SwitchMap$com$tencent$videocut$model$AnimationMode$;

    static {
        // Sizing by values().length gives a slot to every ordinal, so indexing with any constant
        // stays in bounds, and slots not assigned keep Java's default 0.
        int[] stickerMapping = new int[StickerAnimationType.values().length];
        $SwitchMap$com$tencent$videocut$model$StickerAnimationType = stickerMapping;
        // Each listed constant is referenced directly here, so all of them must exist when this
        // class initializes.
        stickerMapping[StickerAnimationType.ANIMATION_PAG.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$StickerAnimationType[StickerAnimationType.ANIMATION_PAG_AND_TRANSFORM.ordinal()] = 2;
        int[] secondStickerMapping = new int[StickerAnimationType.values().length];
        $SwitchMap$com$tencent$videocut$model$StickerAnimationType$ = secondStickerMapping;
        secondStickerMapping[StickerAnimationType.ANIMATION_PAG.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$StickerAnimationType$[StickerAnimationType.ANIMATION_PAG_AND_TRANSFORM.ordinal()] = 2;
        int[] thirdStickerMapping = new int[StickerAnimationType.values().length];
        $SwitchMap$com$tencent$videocut$model$StickerAnimationType$$ = thirdStickerMapping;
        thirdStickerMapping[StickerAnimationType.ANIMATION_PAG.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$StickerAnimationType$$[StickerAnimationType.ANIMATION_PAG_AND_TRANSFORM.ordinal()] = 2;
        int[] positionMapping = new int[AnimationPositionType.values().length];
        $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType = positionMapping;
        positionMapping[AnimationPositionType.ENTER.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$render$sticker$animation$AnimationPositionType[AnimationPositionType.LOOP.ordinal()] = 2;
        // Only LOOP is listed here, so LOOP reads 1 and every other mode, FREEZE included, reads
        // 0.
        int[] modeMapping = new int[AnimationMode.values().length];
        $SwitchMap$com$tencent$videocut$model$AnimationMode = modeMapping;
        modeMapping[AnimationMode.LOOP.ordinal()] = 1;
        // This table numbers modes differently from the one above: FREEZE is 1, SCALE_BOTH 2 and
        // SCALE_UP 3, while LOOP reads 0.
        int[] secondModeMapping = new int[AnimationMode.values().length];
        $SwitchMap$com$tencent$videocut$model$AnimationMode$ = secondModeMapping;
        secondModeMapping[AnimationMode.FREEZE.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$AnimationMode$[AnimationMode.SCALE_BOTH.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$AnimationMode$[AnimationMode.SCALE_UP.ordinal()] = 3;
    }
}
