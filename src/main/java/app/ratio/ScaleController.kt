/*
 * Tracks which step an input value falls in and plays a haptic effect on a View each time the step
 * number changes. setScale sets the step width and the starting step, and updateView compares each
 * later input against it. On Android R or newer, or on HarmonyOS, a step is a tenth of the width
 * and the effect is heavy. Otherwise a step is the full width and the effect is light.
 */
package app.ratio

import android.os.Build
import android.view.View

import app.util.HapticUtil
import app.util.PlatformUtil

/**
 * 步进控制器：输入值跨过步进阈值时对 View 触发反馈。
 */
class ScaleController {
    /**
     * Before setScale is called, a scale of 50 gives a stepSize of 5 and currentStep starts at 0.
     */
    private var scale: Float = 50f
    /**
     * Field order matters, because scale must already be set when computeStepSize runs.
     */
    private var stepSize: Float = computeStepSize()
    private var currentStep = 0
    private val useNativeScale: Boolean = checkNativeSupport()

    private fun computeStepSize() = scale / 10

    /** 当前步长：支持时使用 stepSize，否则使用 scale */
    private fun getScale() = if (useNativeScale) stepSize else scale

    /** 判断是否为 Android R 及以上或鸿蒙系统 */
    private fun checkNativeSupport(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || PlatformUtil.isHarmonyOs()
    }

    /** 将输入值转换成步进编号 */
    private fun toStep(input: Float) = (input / getScale()).toInt()

    /**
     * 更新步长（非正数时取 1），并按当前输入值重置步进编号。
     */
    fun setScale(inputIn: Float, curStep: Float) {
        // For example, curStep 20 gives a stepSize of 2, so input 7 is step 3 with native support
        // and step 0 without it.
        this.scale = if (curStep <= 0) 1f else curStep
        this.stepSize = computeStepSize()
        // Because the step is reset here, the first updateView after setScale gives no effect
        // until the input leaves its starting step.
        this.currentStep = toStep(inputIn)
    }

    // 根据平台支持情况选择反馈方式
    fun applyScaleTo(view: View) {
        if (useNativeScale) {
            HapticUtil.performHapticHeavy(view)
        } else {
            HapticUtil.performHapticLight(view)
        }
    }

    /**
     * 更新当前输入值，并在跨越步进时触发反馈。
     */
    fun updateView(view: View, inputIn: Float) {
        val newStep = toStep(inputIn)

        // 步进变化时触发反馈
        if (newStep != currentStep) {
            currentStep = newStep
            applyScaleTo(view)
        }
    }
}
