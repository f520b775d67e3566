package video.report.api.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.page.PageSource

/**
 * Base of the app's fragments: a page whose id and params the page reporter reads when it
 * resumes. An empty page id (the default) is not reported.
 */
open class BaseFragment : Fragment, PageSource {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun getPageId(): String = ""
}
