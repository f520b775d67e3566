/*
 * Decides which bottom detail panel is shown and which activity jump is pending, starting from a
 * fresh DetailFragmentState. Opening actions build a visible BottomFragmentState, either from the
 * action's fragment class and arguments or from a fixed volume fragment. Closing, media
 * replacement and text list changes swap in a hidden state with no fragment class.
 */
package app.edit.clip2

import android.os.SystemClock
import app.edit.action.CloseBottomDetailAction
import app.edit.action.OpenBottomDetailAction
import app.edit.action.ReplacePipAction
import app.edit.action.ReplaceVideoAction
import app.edit.action.SetEditFlagAction
import app.edit.action.SetModifyFlagAction
import app.edit.action.SourceAction
import app.edit.action.TextListStatusChangeAction
import app.edit.core2.Action
import app.editor.state.BottomFragmentState
import app.editor.state.DetailFragmentState
import com.tencent.videocut.template.edit.main.media.volume.RecordVolumeFragment
import com.tencent.videocut.template.edit.main.media.volume.VideoVolumeFragment

object PanelReducer {
    fun reduce(action: Action, state: DetailFragmentState?): DetailFragmentState {
        var s = state ?: DetailFragmentState()

        when (action) {
            is OpenBottomDetailAction -> {
                val d = BottomFragmentState(action.fragmentClass, isShow = true, arguments = action.arguments)
                s = s.copy(bottom = d)
            }
            is CloseBottomDetailAction,
            is ReplaceVideoAction,
            is ReplacePipAction,
            is TextListStatusChangeAction -> {
                val d = BottomFragmentState(null, isShow = false)
                s = s.copy(bottom = d)
            }
            is SourceAction -> {
                val content = action.content
                // Appending the elapsed realtime makes each jump's schema differ from the previous
                // one, e.g. a schema s becomes s@12345. Repeated jumps to the same target
                // therefore yield distinct state values.
                val jump = content.copy(schema = "${content.schema}@${SystemClock.elapsedRealtime()}")
                s = s.copy(jumpActivity = jump)
            }
            is SetModifyFlagAction -> {
                // Both volume panels open with a fixed fragment class.
                val d = BottomFragmentState(VideoVolumeFragment::class.java, isShow = true)
                s = s.copy(bottom = d)
            }
            is SetEditFlagAction -> {
                val d = BottomFragmentState(RecordVolumeFragment::class.java, isShow = true)
                s = s.copy(bottom = d)
            }
            else -> {}
        }

        return s
    }
}
