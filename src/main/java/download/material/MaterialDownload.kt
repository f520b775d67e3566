/*
 * Helpers over MaterialEntity and its download info: they convert the info to a DownloadableRes
 * form and check zip packaging, completion, and whether server metadata matches the local copy.
 */
package download.material

import download.core.DownloadInfo
import download.core.DownloadableRes
import app.media.toDownloadableRes
import app.util.UrlUtil
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity

fun DownloadInfo<MaterialEntity>.toResDownloadInfo(): DownloadInfo<DownloadableRes> {
    return DownloadInfo(
        status,
        entity.toDownloadableRes(),
        savePath,
        progress,
        error,
        relativeDownloadStatus,
        relativeDownloadSavePath,
        this.isAllRelativeDownloadSuccess
    )
}

fun MaterialEntity.isZip():Boolean{
    return UrlUtil.isZipUrl(this.packageUrl)
}

fun MaterialEntity.isDownloaded(): Boolean {
    return nonNullDownloadInfo.status == DownloadStatus.COMPLETE
}

/**
 * 服务端下发的素材资源是不是和本地资源相同。
 */
fun MaterialEntity.hasSameRes(metaMaterial: stMetaMaterial): Boolean {
    // Both packageUrl and version must match, so a new version at the same URL counts as
    // different.
    return this.packageUrl == metaMaterial.packageUrl
            && this.version == metaMaterial.version
}
