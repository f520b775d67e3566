/*
 * Holds the chosen ratio type plus the new and previous render sizes, either of which may be null.
 */
package app.edit.action3

import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.model.SizeF

data class UpdateRatioActionModel(
    val ratioType: RatioTypeEnum,
    val renderSize: SizeF?,
    val oldRenderSize: SizeF?
)
