/*
 * Names a Fragment class with a Bundle of arguments; the default builds a new empty Bundle for
 * each instance.
 */
package app.edit.action

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.edit.action2.PreviewAction

data class OpenBottomDetailAction(val fragmentClass: Class<out Fragment>, val arguments: Bundle = Bundle()) : PreviewAction
