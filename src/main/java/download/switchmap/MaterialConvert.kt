/*
 * Converts online material models into the picker's loading-item and media models, and maps
 * download states to loading states. toLoadingItemInfo wraps an OnlineMediaWrapper for a loading
 * list. toMediaData builds a MediaData whose media path is the resolved save path of the
 * downloadable resource. getFixThumbResolutionRatio divides the second size component by the first
 * and passes the result to snapToRatio, which snaps it to one of four preset ratios.
 */
package download.switchmap

import android.view.View
import app.loading.model.LoadingItemData
import app.loading.model.LoadingItemInfo
import app.download.stretch.getSavePath
import download.core.resolveSavePath
import app.res4.MediaData
import app.preview.model.OnlineMediaWrapper
import app.media.toDownloadableRes
import app.util.TimeUtil2
import com.tencent.libui.model.LoadingItemStatus
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum.R16_9
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum.R3_4
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum.R4_3
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum.R9_16
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadStatus.COMPLETE
import com.tencent.videocut.download.DownloadStatus.DOWNLOADING
import com.tencent.videocut.download.DownloadStatus.FAILED
import com.tencent.videocut.download.DownloadStatus.NOT_STARTED
import com.tencent.videocut.download.DownloadStatus.PENDING
import com.tencent.videocut.download.DownloadStatus.STARTED
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.getMaterialSize
import com.tencent.videocut.entity.getOnlineMediaExtra
import com.tencent.videocut.entity.getOnlineMediaType
import com.tencent.videocut.picker.MaterialType

fun OnlineMediaWrapper.toLoadingItemInfo(index: Int): LoadingItemInfo {
    return LoadingItemInfo(
        LoadingItemData().apply {
            // The whole wrapper is kept so that a binder such as MaterialDownloadLoader can cast
            // customMaterialData back to OnlineMediaWrapper.
            customMaterialData = this@toLoadingItemInfo
            id = this@toLoadingItemInfo.data.id
            name = data.name
            coverUrl = data.icon
        },
        index
    ).apply {
        // Only a SUCCEED state fills in progress and the file path; items in any other state keep
        // the defaults of LoadingItemInfo.
        loadingStatus = loadingInfo
        if (loadingStatus == LoadingItemStatus.SUCCEED) {
            loadingProgress = 100
            data.filePath = this@toLoadingItemInfo.data.getSavePath()
        }
    }
}

fun MaterialEntity.toMediaData(): MediaData {
    val onlineMediaExtra = getOnlineMediaExtra()
    // Without extra data the size is 0 by 0, and isSizeReal is false either way.
    val (width, height) = onlineMediaExtra?.getMaterialSize() ?: (0 to 0)
    // The duration defaults to 0 and goes through TimeUtil2.millisToMicros before it is stored.
    val duration = onlineMediaExtra?.duration ?: 0L
    // The type is 1 only for the media type "image"; every other value, including null, gives 0.
    return MediaData(
        type = when (getOnlineMediaType()) {
            "image" -> 1
            else -> 0
        },
        width = width,
        height = height,
        materialId = this.id,
        coverPath = this.icon,
        duration = TimeUtil2.millisToMicros(duration),
        mediaPath = toDownloadableRes().resolveSavePath().toAbsolutePath(),
        isSizeReal = false,
        url = this.packageUrl,
        uuid = this.id,
        materialType = MaterialType.COMMON_MATERIAL,
        timeMark = extra.anchors
    )
}

/**
 * A null status, or any value not listed, gives DEFAULT, the same as NOT_STARTED and PENDING.
 */
fun DownloadStatus?.toLoadingItemStatus(): LoadingItemStatus {
    return when (this) {
        NOT_STARTED,
        PENDING -> {
            LoadingItemStatus.DEFAULT
        }
        STARTED,
        DOWNLOADING -> {
            LoadingItemStatus.LOADING
        }
        FAILED -> {
            LoadingItemStatus.FAILED
        }
        COMPLETE -> {
            LoadingItemStatus.SUCCEED
        }
        else -> {
            LoadingItemStatus.DEFAULT
        }
    }
}

fun MaterialEntity.getFixThumbResolutionRatio(): Float {
    // The pair is used as (width, height), so the ratio is height over width; for example, 1080 by
    // 1920 gives about 1.78. Without a size it falls back to 1 by 1. A zero width gives Infinity
    // or NaN, which matches no preset and so yields R9_16.
    val ratio = getOnlineMediaExtra()?.getMaterialSize() ?: (1 to 1)
    return ratio.let { it.second.toFloat() / it.first.toFloat() }.snapToRatio()
}

/**
 * Presets are tried in order and the first within 0.1 wins, so an earlier preset takes precedence
 * when two are close. A value near none of them falls back to R9_16.
 */
fun Float.snapToRatio(): Float = when {
    Math.abs(R9_16.ratioValue - this) < 0.1f -> R9_16.ratioValue
    Math.abs(R16_9.ratioValue - this) < 0.1f -> R16_9.ratioValue
    Math.abs(R3_4.ratioValue - this) < 0.1f -> R3_4.ratioValue
    Math.abs(R4_3.ratioValue - this) < 0.1f -> R4_3.ratioValue
    else -> R9_16.ratioValue
}
