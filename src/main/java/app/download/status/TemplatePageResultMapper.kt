/*
 * Converts three template paging responses into a single page result type, mapping each card
 * through toTemplateCardEntity and copying attachInfo and the finish flag.
 */
package app.download.status

import com.tencent.trpcprotocol.tvc.userPage.userPage.GetTemplateCollectionRsp
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetUserTemplatesRsp
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateRsp
import com.tencent.videocut.entity.template.TemplatePageResult

/**
 * 将 [GetTemplateInfosByCateRsp] 映射为 [TemplatePageResult]。
 */
fun GetTemplateInfosByCateRsp.toTemplatePageResult(categoryId: String): TemplatePageResult {
    // Every card is tagged with the category id that was requested.
    val items = cardListList.map { it.toTemplateCardEntity(categoryId) }
    val result = TemplatePageResult(
        categoryId = categoryId,
        templateCardList = items,
    )
    // attachInfo and isFinish are not constructor arguments, so they are set on the result
    // afterwards.
    result.attachInfo = attachInfo
    // Only a value of exactly 1 marks the last page, and any other value means more pages remain.
    result.isFinish = isFinish == 1
    return result
}

/**
 * 将 [GetTemplateCollectionRsp] 映射为 [TemplatePageResult]。
 */
fun GetTemplateCollectionRsp.toTemplatePageResult(): TemplatePageResult {
    // This page has an empty category id, and each card takes the category from its own material
    // info instead.
    val items = cardListList.map { it.toTemplateCardEntity(it.materialInfo.category) }
    val result = TemplatePageResult(
        categoryId = "",
        templateCardList = items,
    )
    result.attachInfo = attachInfo
    result.isFinish = isFinish == 1
    return result
}

/**
 * 将 [GetUserTemplatesRsp] 映射为 [TemplatePageResult]。
 */
fun GetUserTemplatesRsp.toTemplatePageResult(): TemplatePageResult {
    // As with collections, each card takes the category of its own material info.
    val items = cardListList.map { it.toTemplateCardEntity(it.materialInfo.category) }
    val result = TemplatePageResult(
        categoryId = "",
        templateCardList = items,
    )
    result.attachInfo = attachInfo
    result.isFinish = isFinish == 1
    return result
}
