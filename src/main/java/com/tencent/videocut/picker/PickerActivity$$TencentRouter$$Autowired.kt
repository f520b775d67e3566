/*
 * Copies the ref_page_id and page_from extras from the target PickerActivity's intent into its
 * fields, and keeps each field's current value when the extras or the key are absent.
 */
package com.tencent.videocut.picker

import com.tencent.tav.router.facade.template.ISyringe

class `PickerActivity$$TencentRouter$$Autowired` : ISyringe {
  public override fun inject(target: Any?, agency: Any?): Unit {
    val substitute: PickerActivity = target as PickerActivity
    substitute.refPageId = substitute.intent.getExtras()?.getString("ref_page_id",
        substitute.refPageId) ?: substitute.refPageId
    substitute.pageFrom = substitute.intent.getExtras()?.getString("page_from",
        substitute.pageFrom) ?: substitute.pageFrom
  }
}
