/*
 * Maps EffectRenderData.Type SHADER to 1 and PAG to 2 in an ordinal-indexed table built when the
 * class initializes, so a lookup of PAG.ordinal() returns 2 and other types return 0.
 */
package app.render;

import com.tencent.videocut.render.EffectRenderData;

public final class EffectRenderTypeMap {
    public static final int[] $SwitchMap$com$tencent$videocut$render$EffectRenderData$Type;

    static {
        int[] mapping = new int[EffectRenderData.Type.values().length];
        $SwitchMap$com$tencent$videocut$render$EffectRenderData$Type = mapping;
        mapping[EffectRenderData.Type.SHADER.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$render$EffectRenderData$Type[EffectRenderData.Type.PAG.ordinal()] = 2;
    }
}
