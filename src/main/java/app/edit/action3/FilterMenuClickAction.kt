/*
 * Filter menu click that is both a bundle holder and a preview action; the Bundle defaults to
 * null.
 */
package app.edit.action3

import android.os.Bundle
import app.edit.action2.PreviewAction

data class FilterMenuClickAction(val bundle: Bundle? = null) : BundleHolder, PreviewAction
