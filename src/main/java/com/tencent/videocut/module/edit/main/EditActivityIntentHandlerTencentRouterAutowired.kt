/*
 * Fills an EditActivityIntentHandler's panelId and subPanelId from the extras of the source
 * activity, keeping each field's current value when there are no extras or the key is missing. The
 * source must be a non-null Activity because it is forced with !!.
 */
package com.tencent.videocut.module.edit.main

import android.app.Activity
import com.tencent.tav.router.facade.template.ISyringe

public class `EditActivityIntentHandler$$TencentRouter$$Autowired` : ISyringe {

    override fun inject(rawTarget: Any?, rawSource: Any?) {
        val substitute: EditActivityIntentHandler = rawTarget as EditActivityIntentHandler
        @Suppress("CAST_NEVER_SUCCEEDS")
        val source: Activity? = rawSource as? Activity
        substitute.panelId = if (source!!.intent.extras == null) substitute.panelId else source.intent.extras!!.getString("panel_id", substitute.panelId)
        substitute.subPanelId = if (source.intent.extras == null) substitute.subPanelId else source.intent.extras!!.getString("sub_panel_id", substitute.subPanelId)
    }
}
