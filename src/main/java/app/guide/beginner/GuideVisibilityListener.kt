/*
 * Relays guide visibility to BeginnerGuideHelper. On show it calls setGuideShowing(true) and logs
 * the record key; on dismiss it calls setGuideShowing(false) and clears the helper's guide. Only
 * recordKey is stored.
 */
package app.guide.beginner

import android.app.Activity
import android.view.View
import app.guide.api.GuideContent
import com.tencent.guide.GuideBuilder
import com.tencent.logger.Logger

class GuideVisibilityListener(
    targetView: View,
    content: GuideContent,
    private val recordKey: String,
    activity: Activity
) : GuideBuilder.OnVisibilityChangedListener {

    override fun onShown() {
        BeginnerGuideHelper.setGuideShowing(true)
        Logger.i("BeginnerGuideHelper", "正在展示 $recordKey")
    }

    override fun onDismiss() {
        BeginnerGuideHelper.setGuideShowing(false)
        BeginnerGuideHelper.guide = null
    }
}
