/*
 * Copies the parent activity's "panel_id" intent extra into PickerActivityIntentHandler.panelId
 * and keeps the current value when the extras or the key are missing.
 */
package com.tencent.videocut.picker

import android.app.Activity
import com.tencent.tav.router.facade.template.ISyringe

// The router finds this class by its name.
class `PickerActivityIntentHandler$$TencentRouter$$Autowired` :
    ISyringe {
    override fun inject(target: Any?, parent: Any?) {
        (target as PickerActivityIntentHandler).apply {
            val activity = parent as? Activity
            // The parent must be an Activity, or the !! throws.
            this.panelId = if (activity!!.intent.extras == null) this.panelId
            else activity.intent.extras!!.getString("panel_id", this.panelId) ?: this.panelId
        }
    }
}
