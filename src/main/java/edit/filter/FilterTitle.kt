/*
 * Builds a filter's title from its LUT name, adding the localized adjustment label when color
 * adjustments exist.
 */
package edit.filter

import app.clip.convert.hasAdjustment
import app.edit.core.StringResources
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.FilterModel

/**
 * 获取滤镜标题：滤镜名称，有调整时附加调整名称
 */
 fun FilterModel.getTitle(): String {
    val lut = this.lut
    // A null color counts as no adjustment.
    val hasAdjust = color?.hasAdjustment() == true
    return if (lut != null && hasAdjust) {
        lut.name + ", " + Router.getAppContext()?.getString(StringResources.filter_tab_adjust_name)
    } else if (lut != null) {
        lut.name
    } else if (hasAdjust) {
        Router.getAppContext()?.getString(StringResources.filter_tab_adjust_name) ?: ""
    } else {
        ""
    }
}
