/*
 * Keeps two separate lookup tables over TemplatePageType ordinals, filled once by the static
 * block, because their case numbers differ and so cannot be shared.
 */
package contribute.quaverio.switchmap;

import com.tencent.videocut.module.contribute.quaverio.TemplatePageType;

/**
 * {@link TemplatePageType} 에 대한 switch 용 ordinal 매핑 (두 switch 문 각각의 테이블).
 */
public final class TemplatePageSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType = new int[TemplatePageType.values().length];
    /**
     * Final without an initializer and assigned in the static block. It covers five constants
     * where the first table covers three, and the numbering shifts: COVER_SELECT reads 3 in the
     * first table but 4 here, while TEMPLATE_INFO_SETTING reads 0 in the first and 3 here, so a
     * number means something only with the table that produced it.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType$;

    static {
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType[TemplatePageType.MATERIAL_LOCK.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType[TemplatePageType.DESCRIPTION_SETTING.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType[TemplatePageType.COVER_SELECT.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType$ = new int[TemplatePageType.values().length];
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType$[TemplatePageType.MATERIAL_LOCK.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType$[TemplatePageType.DESCRIPTION_SETTING.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType$[TemplatePageType.TEMPLATE_INFO_SETTING.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType$[TemplatePageType.COVER_SELECT.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType$[TemplatePageType.PUBLISHING_TEMPLATE.ordinal()] = 5;
    }
}
