/*
 * Picks the cut window view to build. The advance view gets the homing callback, while the simple
 * view is built from the context alone.
 */
package edit.cut.window

import android.content.Context
import com.tencent.videocut.base.edit.cut.view.CutHoming
import com.tencent.videocut.base.edit.cut.view.window.AbsCutWindowView
import com.tencent.videocut.base.edit.cut.view.window.AdvanceCutWindowView
import com.tencent.videocut.base.edit.cut.view.window.SimpleCutWindowView

object CutWindowFactory {
    fun createWindowView(context: Context, homing: CutHoming, isAdvance: Boolean): AbsCutWindowView {
        return if (isAdvance) {
            AdvanceCutWindowView(context, homing)
        } else {
            SimpleCutWindowView(context)
        }
    }
}
