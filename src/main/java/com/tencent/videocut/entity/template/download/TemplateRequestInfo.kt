/*
 * Pairs a template card with a retry count that can be changed.
 */
package com.tencent.videocut.entity.template.download

import com.tencent.videocut.entity.template.TemplateCardEntity

data class TemplateRequestInfo(
    val template: TemplateCardEntity,
    var retryTimes: Int
)
