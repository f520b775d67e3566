package com.tencent.videocut.template

import com.tencent.tav.router.facade.template.ISyringe

/**
 * 自动注入的类
 */
class `TemplatePreviewActivity$$TencentRouter$$Autowired` : ISyringe {

    override fun inject(target: Any?, activity: Any?) {
        target as TemplatePreviewActivity
        // The media model and the template are required; the entity and the config keep their value when absent.
        target.initialData = target.intent.getParcelableExtra("extra_media_model")!!
        target.template = target.intent.getParcelableExtra("extra_light_template")!!
        target.initialMaterialEntity = target.intent.getParcelableExtra("extra_material_entity") ?: target.initialMaterialEntity
        target.templateConfig = target.intent.getParcelableExtra("template_config") ?: target.templateConfig
    }
}
