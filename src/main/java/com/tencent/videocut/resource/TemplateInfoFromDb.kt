/*
 * Builds a page result for categoryId from stored template cards, running fixSlotNullValue on each
 * and keeping their order.
 */
package com.tencent.videocut.resource

import app.media.fixSlotNullValue
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplatePageResult

internal fun loadTemplateInfoFromDb(
    templateList: List<TemplateCardEntity>,
    categoryId: String
): TemplatePageResult {
    return TemplatePageResult(
        categoryId,
        templateList.map { it.fixSlotNullValue() }
    )
}
