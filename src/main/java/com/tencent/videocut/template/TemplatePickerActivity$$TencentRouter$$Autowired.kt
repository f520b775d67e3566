package com.tencent.videocut.template

import com.tencent.tav.router.facade.template.ISyringe

/**
 * 自动注入的类
 */
class `TemplatePickerActivity$$TencentRouter$$Autowired` : ISyringe {

    override fun inject(target: Any?, activity: Any?) {
        target as TemplatePickerActivity
        // The config keeps its value when the extra is absent.
        target.templateConfig = target.intent.getParcelableExtra("template_config") ?: target.templateConfig
    }
}
