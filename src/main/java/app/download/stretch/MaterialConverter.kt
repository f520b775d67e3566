/*
 * Converts a fetched material record into a MaterialEntity, choosing a cover URL, flattening the
 * subcategory list and optionally attaching download state.
 */
package app.download.stretch

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialExtra
import download.core.DownloadInfo
import download.core.DownloadableRes

fun stMetaMaterial.toMaterialEntity(downloadInfo: DownloadInfo<DownloadableRes>? = null): MaterialEntity {
    // Prefers thumbUrl and falls back to bigThumbUrl; when both are blank, the blank thumbUrl is
    // kept.
    val coverUrl = if (thumbUrl.isNotBlank()) {
        thumbUrl
    } else if (bigThumbUrl.isNotBlank()) {
        bigThumbUrl
    } else {
        thumbUrl
    }
    // The first subcategory, or an empty string when the list is empty, fills the single
    // subcategory slot, while the whole list goes comma-joined into MaterialExtra.
    return MaterialEntity(
        id,
        name,
        packageUrl,
        coverUrl,
        priority,
        category,
        vecSubcategoryList?.getOrElse(0) { "" } ?: "",
        "",
        desc,
        reserveMap,
        MaterialExtra(
            useCount = useCount,
            vecCategory = vecSubcategoryList.joinToString(),
            shootingTips = shootingTips,
        ),
        version,
        0,
        cardID
    ).apply {
        this.downloadInfo = downloadInfo
    }
}
