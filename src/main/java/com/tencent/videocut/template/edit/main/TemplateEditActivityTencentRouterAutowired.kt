/*
 * Fills TemplateEditActivity's route fields from its intent extras, keeping each field's current
 * value when an extra is absent.
 */
package com.tencent.videocut.template.edit.main

import com.tencent.tav.router.facade.template.ISyringe
import com.tencent.videocut.model.TemplateSlotModel

/**
 * ！！此文件由编译器自动生成，不要修改!!!
 */
public class `TemplateEditActivity$$TencentRouter$$Autowired` : ISyringe {
  public override fun inject(caller: Any?, target: Any?) {
    val substitute = caller as TemplateEditActivity
    // The boolean extra defaults to the field's current value.
    substitute.isFromDraft = substitute.getIntent().getBooleanExtra("key_is_from_draft",
        substitute.isFromDraft)
    // Missing extras or a missing key keep the current string.
    substitute.draftId = substitute.getIntent().getExtras()?.getString("draft_id", substitute.draftId)
        ?: substitute.draftId
    // Parcelable extras have no fallback, so an absent extra sets the field to null.
    substitute.mediaModel = substitute.getIntent().getParcelableExtra("key_media_model")
    substitute.template = substitute.getIntent().getParcelableExtra("key_template")
    substitute.templateId = substitute.getIntent().getExtras()?.getString("key_template_id",
        substitute.templateId) ?: substitute.templateId
    substitute.templateCategoryId =
        substitute.getIntent().getExtras()?.getString("key_template_category_id",
        substitute.templateCategoryId) ?: substitute.templateCategoryId
    // An absent list keeps the current empty list.
    substitute.slotList = (substitute.getIntent().getSerializableExtra("key_slot_list") as
        java.util.ArrayList<TemplateSlotModel>?) ?: substitute.slotList
    substitute.pageFrom = substitute.getIntent().getExtras()?.getString("page_from",
        substitute.pageFrom) ?: substitute.pageFrom
  }
}
