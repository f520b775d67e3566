// Stand-in for the report SDK's base dialog fragment: a plain DialogFragment that inflates its layout.
package lib.shared.base.core.android.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

open class BaseDialogFragment(@LayoutRes layoutRes: Int = 0) : DialogFragment(layoutRes)
