package com.tencent.videocut.module.edit.panel.track

import android.widget.ImageView
import com.tencent.videocut.module.edit.R

object AddClipBtnStyle {
    /** Gives the timeline's add-clip button its icon and its square size. */
    fun applyTo(button: ImageView) {
        button.setImageResource(R.drawable.btn_editor_timeline_add_fragment)
        val size = button.resources.getDimensionPixelSize(R.dimen.timeline_add_clip_btn_size)
        button.layoutParams = button.layoutParams.apply {
            width = size
            height = size
        }
    }
}
