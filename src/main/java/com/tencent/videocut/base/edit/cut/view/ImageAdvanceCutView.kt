/*
 * Uses the image cut view with an advance-mode cut window from CutWindowFactory. Whenever the
 * window reports a new rectangle, it captures the current geometry into CutHoming.RectData and
 * starts homing from the current cut rect toward the new one.
 */
package com.tencent.videocut.base.edit.cut.view

import android.content.Context
import edit.cut.window.CutWindowFactory
import edit.cut.window.CutWindowView

class ImageAdvanceCutView @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyle: Int = 0
) : ImageCutView(context, attrs, defStyle) {

    override fun createCutWindowView(context: Context): CutWindowView {
        return CutWindowFactory.createWindowView(
            context = context,
            homing = cutHoming,
            isAdvance = true
        ).apply {
            setCutWindowChangeCallback { newRect ->
                val currentRect = cutRect
                // An unchanged rectangle starts no homing.
                if (currentRect == newRect) return@setCutWindowChangeCallback
                val rectData = CutHoming.RectData(
                    visibleInnerRect,
                    contentRect,
                    currentRect,
                    scaledContentRect,
                    rotate
                )
                cutHoming.startHoming(
                    rectData,
                    newRect,
                    cutWindowView,
                    contentView
                )
            }
        }
    }
}
