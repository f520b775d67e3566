/*
 * Tracks an active flag and gives a light haptic tick on the view only when it switches from
 * inactive to active.
 */
package app.border

import android.view.View
import app.util.HapticUtil

class ActiveTracker {
    var active: Boolean = true

    fun updateActive(view: View?, newActive: Boolean) {
        // 仅在从非激活切换到激活时调用
        if (newActive && !active && view != null) {
            HapticUtil.performHapticLight(view)
        }
        active = newActive
    }
}
