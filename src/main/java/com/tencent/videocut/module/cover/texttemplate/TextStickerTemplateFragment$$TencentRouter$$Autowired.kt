/*
 * Copies the "sub_panel_id" and "material_id" argument strings into the fragment's fields. A
 * missing key keeps the field's current value. Arguments must be non-null, or the !! throws.
 */
package com.tencent.videocut.module.cover.texttemplate

import com.tencent.tav.router.facade.template.ISyringe

class `TextStickerTemplateFragment$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, extra: Any?) {
        val targetTyped = target as TextStickerTemplateFragment
        targetTyped.subPanelId = targetTyped.getArguments()!!.getString("sub_panel_id", targetTyped.subPanelId);
        targetTyped.materialId = targetTyped.getArguments()!!.getString("material_id", targetTyped.materialId);
    }
}
