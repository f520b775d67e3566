package timemark.model

import android.content.Context

/**
 * Lets callers choose which TimeMarkBaseView subclass is built for a given Context.
 */
interface TimeMarkViewFactory {
    fun createView(context: Context): TimeMarkBaseView
}
