package com.tencent.videocut.resource

import com.tencent.videocut.entity.template.TemplateCardEntity

/**
 * 将给定的[TemplateCardEntity]列表按照模板Id转为Map
 */
internal inline fun groupByTemplateId(list: List<TemplateCardEntity>): Map<String, TemplateCardEntity> =
    list.associateBy { it.templateId }
