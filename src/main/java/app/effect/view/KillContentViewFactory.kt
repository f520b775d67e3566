/*
 * Implements TimeMarkViewFactory for one kind of time-mark view: each createView call builds a
 * fresh KillContentView on the given context.
 */
package app.effect.view

import android.content.Context
import app.effect.timemark.TimeMarkViewFactory
import com.tencent.videocut.module.edit.main.effectgroup.killpoint.KillContentView
import com.tencent.videocut.module.edit.main.effectgroup.timemark.TimeMarkBaseView

internal class KillContentViewFactory : TimeMarkViewFactory {

    override fun createView(context: Context): TimeMarkBaseView {
        return KillContentView(context = context)
    }
}
