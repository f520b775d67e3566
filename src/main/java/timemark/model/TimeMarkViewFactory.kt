/*
 * Builds the base view used for a time mark from a given context.
 */
package timemark.model

import android.content.Context
import com.tencent.videocut.module.edit.main.effectgroup.timemark.TimeMarkBaseView

interface TimeMarkViewFactory {
    fun createView(context: Context): TimeMarkBaseView
}
