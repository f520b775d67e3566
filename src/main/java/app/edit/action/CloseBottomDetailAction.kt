/*
 * Names a Fragment subclass by its Class object rather than by an instance.
 */
package app.edit.action

import androidx.fragment.app.Fragment
import app.edit.core2.Action

data class CloseBottomDetailAction(val fragmentClass: Class<out Fragment>) : Action
