/*
 * Copies the router parameters template_id, id and review from an Activity's intent extras into a
 * TemplatePrepareImpl; each field keeps its current value when its extra is absent.
 */
package com.tencent.videocut.module.community.schema

import android.app.Activity
import com.tencent.tav.router.facade.template.ISyringe

class `TemplatePrepareImpl$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(instance: Any?, source: Any?) {
        val target = instance as TemplatePrepareImpl
        val activity = source as? Activity

        target.templateId = activity!!.intent.extras?.getString("template_id", target.templateId)
            ?: target.templateId
        target.id = activity.intent.extras?.getString("id", target.id)
            ?: target.id
        target.reviewMode = activity.intent.getIntExtra("review", target.reviewMode)
    }
}
