/*
 * Copies the "sub_panel_id" argument into subPanelId, keeping the current value when the key is
 * absent.
 */
package com.tencent.videocut.module.edit.main.effect.select

import com.tencent.tav.router.facade.template.ISyringe

class EffectSelectionFragmentTencentRouterAutowired : ISyringe {

	override fun inject(target: Any?, extras: Any?) {
		val fragment = target as EffectSelectionFragment
		fragment.subPanelId = fragment.arguments!!.getString("sub_panel_id", fragment.subPanelId)
	}
}
