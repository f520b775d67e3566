/*
 * Converts a template-distribution CardInfo into the local TemplateCardEntity and tags it with the
 * caller's category id. Author fields are copied into a nested TemplateUserInfo and material
 * fields into a nested TemplateMaterialInfo. Package maps, composed info and share info go through
 * their own toMaterialPackage, toMaterialComposedInfo and toShareInfo extensions.
 */
package app.download.status

import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.CardInfo
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMaterialPackage
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplateMaterialInfo
import com.tencent.videocut.entity.template.TemplateUserInfo

/**
 * 将CardInfo转换为TemplateCardEntity
 */
fun CardInfo.toTemplateCardEntity(categoryId: String): TemplateCardEntity {
    // templateId and templateInfo.id are both read from materialInfo.id, so the two always match.
    return TemplateCardEntity(
        templateId = materialInfo.id,
        categoryId = categoryId,
        authorInfo = TemplateUserInfo(
            id = authorInfo.id,
            nick = authorInfo.nick,
            avatar = authorInfo.avatar
        ),
        templateInfo = TemplateMaterialInfo(
            id = materialInfo.id,
            name = materialInfo.name,
            desc = materialInfo.desc,
            thumbUrl = materialInfo.thumbUrl,
            version = materialInfo.version,
            packageUrl = materialInfo.packageUrl.ifEmpty {
                // This runs only when packageUrl is empty. The package map is tried at keys 0, 1
                // and 2 in that order, and the first present entry wins; for example, a map
                // holding keys 1 and 2 yields the entry at 1.
                val packMap: stMaterialPackage? = materialInfo.materialPackageUrlsMap[0]
                    ?: materialInfo.materialPackageUrlsMap[1] ?: materialInfo.materialPackageUrlsMap[2]
                // If none of the three keys exists, the result is the empty packageUrl itself, not
                // null.
                packMap?.packageUrl ?: materialInfo.packageUrl
            },
            bigThumbUrl = materialInfo.bigThumbUrl,
            priority = materialInfo.priority,
            vecSubcategory = materialInfo.vecSubcategoryList,
            relationMaterialId = materialInfo.relationMaterialId,
            reserve = materialInfo.reserveMap,
            materialPackageUrls = materialInfo.materialPackageUrlsMap.mapValues { (_, value) ->
                value.toMaterialPackage()
            },
            authorID = materialInfo.authorID,
            cardID = materialInfo.cardID,
            composedInfo = materialInfo.composedInfo.toMaterialComposedInfo(),
            musicIds = materialInfo.musicIDsList
        ),
        auditState = auditState,
        auditReason = auditReason,
        isCollected = isCollected,
        shareInfo = shareInfo.toShareInfo()
    )
}
