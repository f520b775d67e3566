/*
 * Base fragment for banner cards that reads its position and corner radius back from the Bundle
 * written by createArguments, and maps the position to the page id it supplies as a PageSource.
 */
package app.banner

import android.os.Bundle
import app.config.BannerConfig as BannerConfig2
import app.page.PageSource
import video.report.api.ui.base.BaseFragment

open class BannerCardFragment(layoutId: Int): BaseFragment(layoutId), PageSource {

    companion object {
        fun createArguments(
            showPosition: Int,
            config: BannerConfig2,
        ) = Bundle().apply {
            putInt("showPosition", showPosition)
            putFloat("cardRadius", config.cardCornerRadius)
        }
    }

    val cardRadius: Float
        get() = arguments?.getFloat("cardRadius", 0F) ?: 0F

    val showPosition: Int
        get() = arguments?.getInt("showPosition", 0) ?: 0

    /**
     * Positions other than 1, 2 and 3, including the fallback 0, give an empty id.
     */
    override fun getPageId(): String {
        return when (showPosition) {
            1 -> "10100001"
            2 -> "10200001"
            3 -> "10200005"
            else -> ""
        }
    }
}
