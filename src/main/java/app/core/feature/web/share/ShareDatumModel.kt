package app.core.feature.web.share

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.tencent.videocut.module.share.ShareOperationType

/**
 * 分享面板的一项：图标、文字和对应的分享操作
 */
data class ShareDatumModel(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    val operationType: ShareOperationType
)
