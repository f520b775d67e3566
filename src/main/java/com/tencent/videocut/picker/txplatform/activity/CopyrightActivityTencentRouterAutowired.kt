package com.tencent.videocut.picker.txplatform.activity

import com.tencent.tav.router.facade.template.ISyringe

class `CopyrightActivity$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, extra: Any?) {
        val targetActivity = target as CopyrightActivity
        val extras = targetActivity.intent.extras
        // The current field value is kept when the intent has no extras or lacks the key.
        targetActivity.pageType = if (extras == null) {
            targetActivity.pageType
        } else {
            extras.getString("key_page_type", targetActivity.pageType)
        }
    }
}
