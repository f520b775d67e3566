/*
 * Plays short haptic feedback on a view, light through the long-press constant and heavy through
 * clock tick, both ignoring the global haptic setting.
 */
package app.util

import android.view.HapticFeedbackConstants
import android.view.View

object HapticUtil {
    
    fun performHapticLight(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }
    
    fun performHapticHeavy(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }
}
