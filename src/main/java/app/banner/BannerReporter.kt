/*
 * Reports a banner click through ElementReporter, passing the jump URL, num as a string, the
 * banner id and a fixed action id as extras.
 */
package app.banner

import android.view.View
import app.report7.ElementReporter

object BannerReporter {

    fun reportBannerClick(view: View, jumpUrl: String, num: Int, bannerId: String) {
        val extrasMap = mapOf(
            "jump_url" to jumpUrl,
            "num" to num.toString(),
            "banner_id" to bannerId,
            "action_id" to "1000002"
        )
        ElementReporter.report(view, "banner", bannerId, extrasMap)
    }

}
