/*
 * Copies the `sub_panel_id` argument into the fragment's subPanelId, keeping the existing value
 * when the key is missing.
 */
package com.tencent.videocut.module.edit.main.effectgroup.template

import com.tencent.tav.router.facade.template.ISyringe

class `EffectGroupTemplateFragment$$TencentRouter$$Autowired` : ISyringe {
	override fun inject(target: Any?, extra: Any?) {
		val fragment = target as EffectGroupTemplateFragment
		fragment.subPanelId = fragment.arguments!!.getString("sub_panel_id", fragment.subPanelId)
	}
}
