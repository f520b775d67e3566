/*
 * Replace click action that holds an Android Bundle as its payload.
 */
package app.edit.action3

import android.os.Bundle

data class CutReplaceClickAction(val bundle: Bundle) : BundleHolder
