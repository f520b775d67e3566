package app.edit.guide

import android.app.Activity
import android.view.View
import app.device.service.PermissionService
import app.main.editor.template.edit.R
import app.util.DensityUtils
import com.tencent.guide.GuideBuilder
import com.tencent.tav.router.core.Router
import com.tencent.videocut.lib.once.Once
import com.tencent.videocut.template.edit.main.guide.EditTextGuideComponent
import kotlin.math.roundToInt

// Shows the guide once per entrance key, or every time when the "show_guide_always" flag is set.
fun EditTextGuideComponent.show(activity: Activity, targetView: View) {
    val showGuideAlways = Router.getService(PermissionService::class.java)
        .hasFlag("show_guide_always")
    // Runs when this entrance key is still due, or always when "show_guide_always" is set.
    if (Once.shouldShow(1, entrance.key) || showGuideAlways) {
        // Recorded before the guide is built, so the count advances even when the flag forced the
        // guide.
        Once.recordTimes(1, entrance.key)
        val builder = GuideBuilder()
        builder.a(targetView)
        builder.a(0)
        builder.a(true)
        builder.c(true)
        builder.b(R.anim.guide_alpha_in_animation)
        builder.c(R.anim.guide_alpha_out_animation)
        builder.a(this)
        val controller = builder.a()
        controller.a(activity)
    }
}

/**
 * Rounds to the nearest pixel, e.g. 10.6 px becomes 11.
 */
fun toPxInt(value: Float): Int {
    return DensityUtils.dpToPx(value).roundToInt()
}

fun toPxFloat(value: Float): Float {
    return DensityUtils.dpToPxFloat(value)
}
