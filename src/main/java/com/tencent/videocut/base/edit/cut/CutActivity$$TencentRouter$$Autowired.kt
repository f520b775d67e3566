package com.tencent.videocut.base.edit.cut

import com.tencent.tav.router.facade.template.ISyringe

/**
 * 自动注入的类: fills CutActivity's @Autowired fields from its launch extras.
 */
class `CutActivity$$TencentRouter$$Autowired` : ISyringe {

    override fun inject(target: Any?, activity: Any?) {
        target as CutActivity
        // The clip is always overwritten and becomes null when the extra is absent.
        target.clipRect = target.intent.getParcelableExtra("clip_rect")
        // The other fields keep their current value when the extra is missing.
        target.cutFrom = target.intent.getIntExtra("cut_from", target.cutFrom)
        target.templateId = target.intent.extras?.getString("template_id", target.templateId) ?: target.templateId
        target.operationMediaPosition =
            target.intent.getIntExtra("operation_media_position", target.operationMediaPosition)
    }
}
