/*
 * Carries a Fragment class and its Bundle arguments together as a PreviewAction.
 */
package app.edit.action3

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.edit.action2.PreviewAction

data class GotoExportAction(val fragmentClass: Class<out Fragment>, val arguments: Bundle) : PreviewAction
