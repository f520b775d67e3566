/*
 * Supplies a TimeMarkBaseView whose drawContent does nothing, so a scroller built without a custom
 * factory gets a content view that draws no marks.
 */
package com.tencent.videocut.module.edit.main.effectgroup.timemark

import android.content.Context
import android.graphics.Canvas
import timemark.model.TimeMarkViewFactory

class DefaultTimeMarkViewFactory : TimeMarkViewFactory {
    override fun createView(context: Context): TimeMarkBaseView {
        return object : TimeMarkBaseView(context) {
            override fun drawContent(canvas: Canvas?) {
            }
        }
    }
}
