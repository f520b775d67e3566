package app.ui.core.loading

import app.ui.loading.applyBlackLoading
import app.ui.loading.applyLoading
import app.ui.loading.stopLoading as stopPagLoading
import com.tencent.libui.pag.TavPAGView

/**
 * The loading animation calls in the form that takes the view as an argument; they run the
 * TavPAGView extensions of app.ui.loading.
 */
fun showLoading(view: TavPAGView, pagPath: String) = view.applyLoading(pagPath)

fun showBlackLoading(view: TavPAGView) = view.applyBlackLoading()

fun stopLoading(view: TavPAGView) = view.stopPagLoading()
