package com.tencent.videocut.module.edit.main.materialsuite.view

import android.content.res.Resources
import app.config2.GlobalContext
import lib.core.base.module.edit.R
import app.util.DisplayUtils

/**
 * Computes list cell sizes in pixels from dimension resources and the screen width. Each value is
 * computed lazily once and then cached. For example, a screen of 1080 with margin 30 and gap 15
 * gives an itemWidth of (1080 - 60 - 30) / 3 = 330.
 */
object MaterialSuiteItemViewSizeHelper {

    private val leftMargin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.material_suite_list_left_margin)
    }

    val gapSize: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.material_suite_item_gap)
    }

    /**
     * 一行3个
     */
    val itemWidth: Int by lazy {
        (DisplayUtils.getScreenWidth(GlobalContext.getContext()) - leftMargin * 2 - gapSize * 2) / 3
    }

    /**
     * This keeps the resource width-to-height ratio. For example, itemWidth 330 with dimens 110 by
     * 150 gives 330 * 150 / 110 = 450. Multiplying before dividing keeps integer truncation small.
     */
    val itemHeight: Int by lazy {
        val itemW = resources.getDimensionPixelSize(R.dimen.material_suite_item_width)
        val itemH = resources.getDimensionPixelSize(R.dimen.material_suite_item_height)
        itemWidth * itemH / itemW
    }

    /**
     * This is read from the global context on every access; only the lazy values above are cached.
     */
    private val resources: Resources
        get() {
            return GlobalContext.getContext().resources
        }
}
