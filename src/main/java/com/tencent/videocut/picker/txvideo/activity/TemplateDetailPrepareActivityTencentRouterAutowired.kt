/*
 * Copies the "template_id" string extra into templateId, keeping the current value when extras or
 * the key are missing.
 */
package com.tencent.videocut.picker.txvideo.activity

import com.tencent.tav.router.facade.template.ISyringe

public class `TemplateDetailPrepareActivity$$TencentRouter$$Autowired` : ISyringe {
  public override fun inject(target: Any?, host: Any?) {
    val targetParam = target  as TemplateDetailPrepareActivity
    targetParam.templateId =
        targetParam.intent.extras?.getString("template_id", targetParam.templateId) ?:
        targetParam.templateId

  }
}
