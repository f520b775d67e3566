/*
 * Holds one mask material's id, type, icon and title resources, and unzip path, with defaults of 0
 * or empty.
 */
package mask.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.tencent.videocut.model.MaskType

data class MaskResData(
    val materialId: String,
    val type: MaskType,
    @DrawableRes val iconResId: Int = 0,
    @StringRes val titleResId: Int = 0,
    val resUnzipPath: String = "",
)
