package ratio.icon

import android.util.Size
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum

/**
 * 比例图标
 */
data class RatioIconData(
    val key: String,
    val ratio: RatioTypeEnum = RatioTypeEnum.ORIGINAL,
    @DrawableRes val iconResId: Int = 0,
    @StringRes val titleResId: Int = 0,
    val reportSizeType: String = "",
    var report: ((View) -> Unit)? = null,
    var size: Size? = null,
    var iconMarginTop: Int = -1,
)
