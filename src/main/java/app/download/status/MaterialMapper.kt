/*
 * Converts server material messages into the app's material and template-card entities. The two
 * toMaterialEntity overloads differ in who supplies the category ids and in which thumbnail they
 * prefer. Both pack use count, first subcategory, shooting tips and composed info into
 * MaterialExtra, and both attach the optional download info after construction.
 * getDownloadIdentify returns the package URL as a material's download identity.
 * toTemplateCardEntity builds a card whose package address falls back through the package-URL map
 * when the material's own URL is empty.
 */
package app.download.status

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stShareInfo
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialExtra
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplateMaterialInfo
import com.tencent.videocut.entity.template.TemplateUserInfo
import download.core.DownloadInfo
import download.core.DownloadableRes

/**
 * Category ids come from the caller. The thumbnail is bigThumbUrl when it is non-blank and
 * thumbUrl otherwise, so a blank thumbUrl passes through unchanged.
 */
fun stMetaMaterial.toMaterialEntity(categoryId: String, subCategoryId: String,thirdCategoryId: String,downloadInfo: DownloadInfo<DownloadableRes>? = null):MaterialEntity {
    val thumbUrl = if (bigThumbUrl.isNotBlank()) {
        this.bigThumbUrl
    } else if (this.thumbUrl.isNotBlank()) {
        this.thumbUrl
    } else {
        this.thumbUrl
    }
    val reserves = reserveMap
    val extra = MaterialExtra(useCount,vecSubcategoryList.firstOrNull(),shootingTips,composedInfo.toMaterialComposedInfo())
    val entity = MaterialEntity(id, name, packageUrl, thumbUrl, priority, categoryId, subCategoryId,thirdCategoryId,desc,reserves,extra,version,0,cardID)
    entity.downloadInfo = downloadInfo
    return entity
}
/**
 * The thumbnail preference is reversed here: thumbUrl when it is non-blank, then bigThumbUrl, and
 * a blank thumbUrl only when both are blank.
 */
fun stMetaMaterial.toMaterialEntity(downloadInfo: DownloadInfo<DownloadableRes>? = null):MaterialEntity {
    val thumbUrl = if (this.thumbUrl.isNotBlank()) {
        this.thumbUrl
    } else if (bigThumbUrl.isNotBlank()) {
        this.bigThumbUrl
    } else {
        this.thumbUrl
    }
    val categoryId = category
    // The category comes from the message itself. The subcategory is the first list entry, or an
    // empty string when the list is empty, and the third-level id is always empty.
    val subCategoryId = if (vecSubcategoryList.isNotEmpty()) vecSubcategoryList[0] else ""
    val thirdCategoryId = ""
    val reserves = reserveMap
    val extra = MaterialExtra(useCount,vecSubcategoryList.firstOrNull(),shootingTips,composedInfo.toMaterialComposedInfo())
    val entity = MaterialEntity(id, name, packageUrl, thumbUrl, priority, categoryId, subCategoryId,thirdCategoryId,desc,reserves,extra,version,0,cardID)
    entity.downloadInfo = downloadInfo
    return entity
}
/**
 * Two materials with the same package URL yield the same identity.
 */
fun stMetaMaterial.getDownloadIdentify(): String {
    return this.packageUrl;
}
fun stMetaMaterial.toTemplateCardEntity(categoryId: String):TemplateCardEntity{
    // 提取物料包地址
    val packageUrl = if (this.packageUrl.isNotEmpty()) {
        this.packageUrl
    } else {
        // Keys 0, 1 and 2 are tried in that order, and the first entry present wins; for example,
        // with only key 2 present, its URL is used. A null packageUrl on the chosen entry, or no
        // entry at all, keeps the empty own URL.
        val materialPackageMap = materialPackageUrlsMap
        var materialPackage = materialPackageMap[0]
        if (materialPackage == null)
            materialPackage = materialPackageMap[1]
        if (materialPackage == null)
            materialPackage = materialPackageMap[2]
        if (materialPackage != null) {
            materialPackage.packageUrl ?: this.packageUrl
        } else {
            this.packageUrl
        }
    }
    // Only the author id is filled in the user info. The card counts as passed audit, and shareInfo is built from an
    // empty default message.
    return TemplateCardEntity(
        templateId = id,
        categoryId = categoryId,
        authorInfo = TemplateUserInfo(authorID,"",""),
        templateInfo = TemplateMaterialInfo(
            id = id,
            name = name,
            desc = desc,
            thumbUrl = thumbUrl,
            version = version,
            packageUrl = packageUrl,
            bigThumbUrl = bigThumbUrl,
            priority = priority,
            vecSubcategory = vecSubcategoryList,
            relationMaterialId = relationMaterialId,
            reserve = reserveMap,
            materialPackageUrls = materialPackageUrlsMap
                .mapValues { it.value.toMaterialPackage() },
            authorID = authorID,
            cardID = cardID,
            composedInfo = composedInfo.toMaterialComposedInfo(),
            musicIds = musicIDsList
        ),
        auditState = TemplateCardEntity.AUDIT_STATE_PASS,
        auditReason = "",
        isCollected = isCollected,
        shareInfo = stShareInfo.newBuilder().build().toShareInfo()
    )

}
