package app.core.main.web.page

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the web view. The page reports whether its content is at the top; a scrolling parent
 * asks canScrollVertically(-1), so it takes a downward drag only when the page is at its top.
 */
class WebContainLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var childAtTop = true

    fun setChildScrollToTop(atTop: Boolean) {
        childAtTop = atTop
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return if (direction < 0) !childAtTop else super.canScrollVertically(direction)
    }
}
