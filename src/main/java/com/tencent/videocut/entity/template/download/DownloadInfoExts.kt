/*
 * Turns template, music and slot metadata into retryable download entries, each starting
 * NOT_STARTED with a resource of its kind. toTemplateDownloadInfo combines them into one template
 * download that holds mutable maps keyed by id and a shared retry limit.
 */
package com.tencent.videocut.entity.template.download

import download.core.DownloadInfo
import download.core.DownloadableRes
import app.share.switchmap.getNeedDownloadSlotList
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.entity.template.BriefMetaMaterial
import com.tencent.videocut.entity.template.SlotDetail

/**
 * True only for cancelled or paused downloads; FAILED and every other status give false.
 */
val DownloadStatus.isPauseOrCancel: Boolean
    get() = this == DownloadStatus.CANCELED || this == DownloadStatus.PAUSED

/**
 * A null availableUrl becomes an empty string for both URLs, so available() on the result is
 * false.
 */
fun BriefMetaMaterial.toBasicMaterialInfo() =
    BasicMaterialInfo(
        id = id,
        name = name,
        packageUrl = this.availableUrl ?: "",
        version = version,
        materialType = materialType,
        packageType = packageType,
        downloadInfo = DownloadInfo(
            DownloadStatus.NOT_STARTED,
            DownloadableRes(
                type = ResType.TYPE_MATERIAL,
                downloadUrl = availableUrl ?: "",
                version = version
            )
        )
    )

/**
 * The song URL serves as both the package URL and the download URL, and no stuck-point download
 * exists yet.
 */
fun MusicEntity.toMusicMaterialInfo() =
    MusicMaterialInfo(
        id = songMId,
        name = songName,
        packageUrl = songUrl,
        stuckPointJsonUrl = stuckPointJsonUrl,
        stuckPointDownloadInfo = null,
        thumbUrl = albumUrl,
        downloadInfo = DownloadInfo(
            DownloadStatus.NOT_STARTED,
            DownloadableRes(
                type = ResType.TYPE_MUSIC,
                downloadUrl = songUrl
            )
        )
    )

/**
 * The resource URL serves as both the package URL and the download URL, and the slot description
 * becomes the name.
 */
fun SlotDetail.toSlotMaterialInfo() = SlotMaterialInfo(
    id = slotID,
    name = desc,
    packageUrl = resourceURL,
    slotType = slotType,
    downloadInfo = DownloadInfo(
        DownloadStatus.NOT_STARTED,
        DownloadableRes(
            type = ResType.TYPE_MEDIA,
            downloadUrl = resourceURL
        )
    )
)

/**
 * Materials keep their includeMaterialInfo keys, music is keyed by music id and slots by slotID,
 * where a repeated slotID keeps the last slot.
 */
fun TemplateRequestInfo.toTemplateDownloadInfo(): TemplateDownloadInfo {
    val packageUrl = template.templateInfo.packageUrl
    val version = template.templateInfo.version
    val primaryCompositeInfo = template.templateInfo.composedInfo.includeMaterialInfo

    // Falls back to type 2 when the template lists no material packages
    val primaryMaterialType: Int =
        template.templateInfo.materialPackageUrls.keys.firstOrNull() ?: 2

    // Music entries are id-only placeholders whose empty URLs make them unavailable, and
    // retryTimes becomes maxRetryTimes.
    return TemplateDownloadInfo(
        TemplateMaterialInfo(
            id = template.templateId,
            name = template.templateInfo.name,
            packageUrl = packageUrl,
            packageType = primaryMaterialType,
            version = version,
            downloadInfo = DownloadInfo(
                DownloadStatus.NOT_STARTED,
                DownloadableRes(
                    type = ResType.TYPE_TEMPLATE,
                    downloadUrl = packageUrl,
                    version = version
                )
            )
        ),
        primaryCompositeInfo.mapValues { it.value.toBasicMaterialInfo() }.toMutableMap(),
        template.templateInfo.musicIds.associateWith { MusicMaterialInfo.default(it) }.toMutableMap(),
        template.getNeedDownloadSlotList().associate { it.slotID to it.toSlotMaterialInfo() }.toMutableMap(),
        maxRetryTimes = retryTimes
    )
}
