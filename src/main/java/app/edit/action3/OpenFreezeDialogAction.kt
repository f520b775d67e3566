/*
 * Action with an optional, mutable fragment class, marked as preview and view action.
 */
package app.edit.action3

import androidx.fragment.app.Fragment
import app.edit.action2.PreviewAction

data class OpenFreezeDialogAction(
    var fragmentClass: Class<out Fragment>? = null
) : PreviewAction, ViewActionMarker
