/*
 * Fills two independent tables for TemplatePageType, both indexed by ordinal and written once
 * during class initialization. The first covers six constants with case numbers 1 to 6. The second
 * covers only three, so the same constant can map to different numbers in each table.
 */
package app.quaverio.enummap;

import com.tencent.videocut.module.contribute.quaverio.TemplatePageType;

/**
 * Enum ordinal to case index tables used by switch statements over enums.
 */
public final class TemplatePageSwitchMap {
    public static final int[] $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType = new int[TemplatePageType.values().length];
    public static final int[] $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType$;

    static {
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType[TemplatePageType.MATERIAL_LOCK.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType[TemplatePageType.DESCRIPTION_SETTING.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType[TemplatePageType.TEMPLATE_INFO_SETTING.ordinal()] = 3;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType[TemplatePageType.COVER_SELECT.ordinal()] = 4;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType[TemplatePageType.PUBLISHING_TEMPLATE.ordinal()] = 5;
        // UNDEFINED gets its own case number 6, which keeps it apart from unlisted constants,
        // since those read 0.
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType[TemplatePageType.UNDEFINED.ordinal()] = 6;
        // Here COVER_SELECT is 3 rather than 4. TEMPLATE_INFO_SETTING, PUBLISHING_TEMPLATE and
        // UNDEFINED stay 0 and match no numbered case.
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType$ = new int[TemplatePageType.values().length];
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType$[TemplatePageType.MATERIAL_LOCK.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType$[TemplatePageType.DESCRIPTION_SETTING.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$contribute$quaverio$TemplatePageType$[TemplatePageType.COVER_SELECT.ordinal()] = 3;
    }
}
