/*
 * Fills four ordinal-indexed lookup tables when the class initializes, one each for PagScaleType,
 * AnimationMode, PagRatioType and EffectResType. Each table maps the listed constants to case
 * numbers starting at 1 and leaves 0 for any constant not listed. A caller indexes the matching
 * table by ordinal() and branches on the result.
 */
package app.clip.convert;

import com.tencent.videocut.model.AnimationMode;
import com.tencent.videocut.model.EffectResType;
import com.tencent.videocut.model.PagRatioType;
import com.tencent.videocut.model.PagScaleType;

public final class PagScaleSwitchMaps {
    public static final int[] $SwitchMap$com$tencent$videocut$model$PagScaleType;
    public static final int[] $SwitchMap$com$tencent$videocut$model$AnimationMode;
    public static final int[] $SwitchMap$com$tencent$videocut$model$PagRatioType;
    public static final int[] $SwitchMap$com$tencent$videocut$model$EffectResType;

    static {
        // With SCALE_TO_FILL at 1, SCALE_ASPECT_FIT at 2 and SCALE_ASPECT_FILL at 3, a lookup of
        // SCALE_ASPECT_FIT.ordinal() yields 2, and unlisted scale types yield the default 0.
        int[] scaleMapping = new int[PagScaleType.values().length];
        $SwitchMap$com$tencent$videocut$model$PagScaleType = scaleMapping;
        scaleMapping[PagScaleType.SCALE_TO_FILL.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$PagScaleType[PagScaleType.SCALE_ASPECT_FIT.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$PagScaleType[PagScaleType.SCALE_ASPECT_FILL.ordinal()] = 3;
        // This AnimationMode table is its own array, separate from those in AnimationSwitchMaps,
        // and lists LOOP alone.
        int[] modeMapping = new int[AnimationMode.values().length];
        $SwitchMap$com$tencent$videocut$model$AnimationMode = modeMapping;
        modeMapping[AnimationMode.LOOP.ordinal()] = 1;
        int[] ratioMapping = new int[PagRatioType.values().length];
        $SwitchMap$com$tencent$videocut$model$PagRatioType = ratioMapping;
        ratioMapping[PagRatioType.PORTRAIT.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$PagRatioType[PagRatioType.SQUARE.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$PagRatioType[PagRatioType.LANDSCAPE.ordinal()] = 3;
        int[] effectMapping = new int[EffectResType.values().length];
        $SwitchMap$com$tencent$videocut$model$EffectResType = effectMapping;
        effectMapping[EffectResType.EFFECT_PAG.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$model$EffectResType[EffectResType.EFFECT_SHADER.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$model$EffectResType[EffectResType.EFFECT_PAG_AND_SHADER.ordinal()] = 3;
    }
}
