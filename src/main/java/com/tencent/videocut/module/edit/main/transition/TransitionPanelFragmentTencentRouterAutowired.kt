/*
 * Copies the "sub_panel_id" argument into subPanelId, keeping its current value when absent; a
 * missing arguments bundle throws.
 */
package com.tencent.videocut.module.edit.main.transition

import com.tencent.tav.router.facade.template.ISyringe

class `TransitionPanelFragment$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, extra: Any?) {
        target as TransitionPanelFragment
        target.subPanelId = target.arguments!!.getString("sub_panel_id", target.subPanelId)
    }
}
