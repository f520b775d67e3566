/*
 * Guide helpers. show builds a blurred, animated guide around a target view and displays it with
 * this component. The two Float extensions convert dp values to pixels through DensityUtils.
 */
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
    if (Once.shouldShow(1, entrance.key) || showGuideAlways) {
        // Every display is recorded with the same arguments that Once.shouldShow checks, including
        // displays forced by the flag.
        Once.recordTimes(1, entrance.key)
        val builder = GuideBuilder()
        builder.setTargetView(targetView)
        builder.setAlpha(0)
        builder.setHighTargetCorner(true)
        builder.setHasBlur(true)
        builder.setEnterAnimationId(R.anim.guide_alpha_in_animation)
        builder.setExitAnimationId(R.anim.guide_alpha_out_animation)
        // The component itself supplies the inflated content, anchor and fit for the guide.
        builder.addComponent(this)
        val controller = builder.createGuide()
        controller.show(activity)
    }
}

fun Float.toPxInt(): Int {
    // Rounds to the nearest pixel, so a value converting to 10.5 px gives 11, because roundToInt
    // rounds halves up.
    return DensityUtils.dpToPxFloat(this).roundToInt()
}

fun Float.toPxFloat(): Float {
    return DensityUtils.dpToPxFloat(this)
}
