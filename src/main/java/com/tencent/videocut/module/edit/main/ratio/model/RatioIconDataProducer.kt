/*
 * Builds seven aspect-ratio items and caches the array after the first call: original first, then
 * 16:9, 9:16, 1:1, 3:4, 4:3 and 1:2. Each item gets an icon resolved from a theme attribute of the
 * given Context. Each also gets a report callback that sends a view event through ViewReporter.
 * The original item reports frame_original; every other item reports frame_size with its size
 * type.
 */
package com.tencent.videocut.module.edit.main.ratio.model

import android.content.Context
import android.view.View
import com.tencent.videocut.module.edit.R
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import app.normerel.report.ViewReporter
import app.video.core.util.attrToResId
import ratio.icon.RatioIconData

object RatioIconDataProducer {

    /**
     * Filled once by getIcons and never cleared, so icon resource ids stay those resolved from the
     * first Context's theme even if a later caller passes a differently themed Context.
     */
    private var cachedIcons: Array<RatioIconData>? = null

    fun getIcons(ctx: Context): Array<RatioIconData> {
        // Every caller gets this same array instance, so changing an element affects all later
        // callers.
        if (cachedIcons != null) return cachedIcons!!

        cachedIcons = createIcons(ctx)
        return cachedIcons!!
    }

    private fun createIcons(ctx: Context): Array<RatioIconData> {
        return arrayOf(
            RatioIconData(
                "ratio_original",
                RatioTypeEnum.ORIGINAL,
                R.attr.te_edit_scale_proportion_original_icon_image.attrToResId(ctx),
                R.string.ratio_item_name_original,
                "original"
            ).apply {
                // Unlike the ratio items below, the original item uses its own event name and
                // sends only the id, with no size_type.
                report = {
                    ViewReporter.report(it, "frame_original", mapOf("id" to key))
                }
            },
            RatioIconData(
                "ratio_r16_9",
                RatioTypeEnum.R16_9,
                R.attr.te_edit_scale_proportion_16_9_icon_image.attrToResId(ctx),
                R.string.ratio_item_name_16_9,
                "16:9"
            ).apply {
                // key and reportSizeType are read from the RatioIconData receiver of apply, and
                // the view given to report is forwarded unchanged.
                report = {
                    reportFrameSize(it, key, reportSizeType)
                }
            },
            RatioIconData(
                "ratio_r9_16",
                RatioTypeEnum.R9_16,
                R.attr.te_edit_scale_proportion_9_16_icon_image.attrToResId(ctx),
                R.string.ratio_item_name_9_16,
                "9:16"
            ).apply {
                report = {
                    reportFrameSize(it, key, reportSizeType)
                }
            },
            RatioIconData(
                "ratio_r1_1",
                RatioTypeEnum.R1_1,
                R.attr.te_edit_scale_proportion_1_1_icon_image.attrToResId(ctx),
                R.string.ratio_item_name_1_1,
                "1:1"
            ).apply {
                report = {
                    reportFrameSize(it, key, reportSizeType)
                }
            },
            RatioIconData(
                "ratio_r3_4",
                RatioTypeEnum.R3_4,
                R.attr.te_edit_scale_proportion_3_4_icon_image.attrToResId(ctx),
                R.string.ratio_item_name_3_4,
                "3:4"
            ).apply {
                report = {
                    reportFrameSize(it, key, reportSizeType)
                }
            },
            RatioIconData(
                "ratio_r4_3",
                RatioTypeEnum.R4_3,
                R.attr.te_edit_scale_proportion_4_3_icon_image.attrToResId(ctx),
                R.string.ratio_item_name_4_3,
                "4:3"
            ).apply {
                report = {
                    reportFrameSize(it, key, reportSizeType)
                }
            },
            RatioIconData(
                "ratio_r1_2",
                RatioTypeEnum.R1_2,
                R.attr.te_edit_scale_proportion_1_2_icon_image.attrToResId(ctx),
                R.string.ratio_item_name_1_2,
                "1:2"
            ).apply {
                report = {
                    reportFrameSize(it, key, reportSizeType)
                }
            }
        )
    }

    // 比例图标item 上报行为
    private fun reportFrameSize(view: View, pageName: String, sizeType: String) {
        // The item's key is sent as id and its size type as size_type under the shared frame_size
        // event.
        ViewReporter.report(view, "frame_size", mapOf("id" to pageName, "size_type" to sizeType))
    }
}
