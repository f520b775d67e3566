/*
 * Names the fragment class whose panel closes while playback pauses.
 */
package app.edit.action3

import androidx.fragment.app.Fragment
import app.edit.action2.PreviewAction

data class PanelCloseWithPausePlayAction(val fragmentClass: Class<out Fragment>) : PreviewAction, FragmentAction
