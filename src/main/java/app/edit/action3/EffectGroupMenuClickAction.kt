/*
 * Preview action with an optional Bundle of arguments, null by default.
 */
package app.edit.action3

import android.os.Bundle
import app.edit.action2.PreviewAction

data class EffectGroupMenuClickAction(
    val bundle: Bundle? = null
) : EditAction2, PreviewAction
