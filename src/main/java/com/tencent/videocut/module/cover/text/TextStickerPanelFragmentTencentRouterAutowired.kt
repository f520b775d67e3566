/*
 * Copies the "sub_panel_id" and "material_id" argument strings into the fragment's fields, keeping
 * each field's value when its key is absent; the fragment must have arguments.
 */
package com.tencent.videocut.module.cover.text

import com.tencent.tav.router.facade.template.ISyringe

class `TextStickerPanelFragment$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, extras: Any?) {
        val _preTarget = target as TextStickerPanelFragment
        _preTarget.subPanelId = _preTarget.arguments!!.getString("sub_panel_id", _preTarget.subPanelId)
        _preTarget.materialIdArg = _preTarget.arguments!!.getString("material_id", _preTarget.materialIdArg)
    }
}
