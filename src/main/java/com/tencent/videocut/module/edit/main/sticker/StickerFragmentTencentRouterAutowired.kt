/*
 * Copies StickerFragment's router arguments into its fields; when a key is absent, the field's
 * current value serves as the default and stays.
 */
package com.tencent.videocut.module.edit.main.sticker

import com.tencent.tav.router.facade.template.ISyringe

class `StickerFragment$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, extra: Any?) {
        val fragment = target as StickerFragment
        // The fragment's arguments must be set before inject runs.
        fragment.panelOpenFromMain = fragment.arguments!!.getBoolean("sticker_panel_open_from_main", fragment.panelOpenFromMain)
        fragment.subPanelId = fragment.arguments!!.getString("sub_panel_id", fragment.subPanelId)
    }
}
