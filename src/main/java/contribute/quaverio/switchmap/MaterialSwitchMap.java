/*
 * Holds two independent lookup tables, one for MaterialType and one for
 * TemplateMaterialLockPageType, each turning a constant's ordinal into a small case number; both
 * are filled in the static block, which runs once when the class initializes.
 */
package contribute.quaverio.switchmap;

import com.tencent.videocut.module.contribute.model.MaterialType;
import com.tencent.videocut.module.contribute.quaverio.TemplateMaterialLockPageType;

/**
 * {@link MaterialType} 와 {@link TemplateMaterialLockPageType} 에 대한 switch 용 ordinal 매핑.
 */
public final class MaterialSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$module$contribute$model$MaterialType = new int[MaterialType.values().length];
    /**
     * Declared final without an initializer, so the static block must assign it exactly once,
     * which it does before writing its two entries.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplateMaterialLockPageType;

    static {
        $SwitchMap$com$tencent$videocut$module$contribute$model$MaterialType[MaterialType.VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$contribute$model$MaterialType[MaterialType.PICTURE.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$contribute$model$MaterialType[MaterialType.PIP.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplateMaterialLockPageType = new int[TemplateMaterialLockPageType.values().length];
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplateMaterialLockPageType[TemplateMaterialLockPageType.MATERIAL_LOCK_VIDEO.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplateMaterialLockPageType[TemplateMaterialLockPageType.MATERIAL_LOCK_TEXT.ordinal()] = 2;
    }
}
