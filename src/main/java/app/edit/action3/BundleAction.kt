/*
 * A preview action that holds an optional Bundle, which is null unless one is passed.
 */
package app.edit.action3

import android.os.Bundle
import app.edit.action2.PreviewAction

class BundleAction(val bundle: Bundle? = null) : BundleHolder, PreviewAction
