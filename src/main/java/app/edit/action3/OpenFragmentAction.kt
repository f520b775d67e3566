/*
 * Requests a fragment page with arguments. The Bundle defaults to empty and the fragment class to
 * null.
 */
package app.edit.action3

import android.os.Bundle
import androidx.fragment.app.Fragment

class OpenFragmentAction(
   val bundle: Bundle = Bundle(),
   val fragmentClass: Class<out Fragment>? = null
) : EditAction2
