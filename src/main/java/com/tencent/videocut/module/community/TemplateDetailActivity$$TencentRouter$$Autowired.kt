/*
 * Copies the routed intent extras into the matching public fields of TemplateDetailActivity, which
 * calls this through Router.inject before it reads them; every field except templateCard keeps its
 * current value when the extra, or the whole extras bundle, is absent.
 */
package com.tencent.videocut.module.community

import com.tencent.tav.router.facade.template.ISyringe

/**
 * 自动注入的类
 */

class `TemplateDetailActivity$$TencentRouter$$Autowired` : ISyringe {

    override fun inject(target: Any?, activity: Any?) {
        target as TemplateDetailActivity
        // getParcelableExtra has no default argument, so a missing extra leaves templateCard null.
        target.templateCard = target.intent.getParcelableExtra("key_template_card")
        // The string extras are read from the bundle with a default, so the null-bundle check must
        // come first.
        target.templateId = if (target.intent.extras == null)
            target.templateId
        else
            target.intent.extras!!.getString("id", target.templateId)
        target.review = target.intent.getIntExtra("review", target.review)
        target.env = if (target.intent.extras == null) target.env else target.intent.extras!!.getString("env", target.env)
        target.hasSharedAnimation = target.intent.getBooleanExtra("key_has_shared_animation", target.hasSharedAnimation)
        target.pageFrom = if (target.intent.extras == null) target.pageFrom else target.intent.extras!!.getString("page_from", target.pageFrom)
    }
}
