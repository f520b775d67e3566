/*
 * A Dialog with the given theme whose window is stretched to fill the screen.
 */
package lib.shared.base.core.android.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

/**
 * A dialog whose window fills the screen.
 */
open class FullScreenDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The size is set after super.onCreate, and a dialog without a window keeps its default
        // size.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
