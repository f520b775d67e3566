/*
 * Turns stored user template cards into a page result. Each card is passed through
 * fixSlotNullValue, input order is kept, and the page's first field is empty.
 */
package com.tencent.videocut.resource

import app.media.fixSlotNullValue
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplatePageResult

/**
 * 从数据库加载用户模板
 */
internal fun userTemplateLoadFromDb(entities: List<TemplateCardEntity>): TemplatePageResult {
    val newList = entities.map { getTemplateCardEntity ->
        getTemplateCardEntity.fixSlotNullValue()
    }
    return TemplatePageResult("", newList)

}
