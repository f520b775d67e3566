/*
 * Builds a page result from stored template cards after fixSlotNullValue runs on each, with an
 * empty string as the first argument.
 */
package com.tencent.videocut.resource

import app.media.fixSlotNullValue
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplatePageResult

internal fun loadTemplateCollectionFromDb(templateList: List<TemplateCardEntity>): TemplatePageResult =
    TemplatePageResult("", templateList.map { it.fixSlotNullValue() })
