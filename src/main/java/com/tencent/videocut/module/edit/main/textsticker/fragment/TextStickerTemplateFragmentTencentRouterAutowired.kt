/*
 * Fills TextStickerTemplateFragment's subPanelId from its sub_panel_id argument; arguments must
 * already be set, and an absent key keeps the current value.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import com.tencent.tav.router.facade.template.ISyringe

class `TextStickerTemplateFragment$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, extra: Any?) {
        val fragment = target as TextStickerTemplateFragment
        fragment.subPanelId = fragment.arguments!!.getString("sub_panel_id", fragment.subPanelId)
    }
}
