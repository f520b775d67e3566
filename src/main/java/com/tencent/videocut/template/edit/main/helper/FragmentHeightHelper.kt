/*
 * Maps three fragment classes to fixed pixel heights read from dimension resources, and gives
 * WRAP_CONTENT for any other class or for null. Both volume fragments share one dimension. The map
 * is built on the first getHeight call, so the application context must be available by then.
 */
package com.tencent.videocut.template.edit.main.helper

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.config2.AppContextHolder
import app.video.base.template.edit.DraftDimenRes
import com.tencent.videocut.template.edit.main.media.volume.RecordVolumeFragment
import com.tencent.videocut.template.edit.main.media.volume.VideoVolumeFragment
import com.tencent.videocut.template.edit.main.record.VoiceChangeFragment

class FragmentHeightHelper {

    private val heightMap: Map<Class<out Fragment>, Int> by lazy {
        val resource = AppContextHolder.getAppContext().resources
        mapOf(
            VoiceChangeFragment::class.java to resource.getDimensionPixelOffset(DraftDimenRes.voice_change_height),
            VideoVolumeFragment::class.java to resource.getDimensionPixelOffset(
                DraftDimenRes.volume_layout_height
            ),
            RecordVolumeFragment::class.java to resource.getDimensionPixelOffset(
                DraftDimenRes.volume_layout_height
            )
        )
    }

    /**
     * The lookup matches exact classes only, so a subclass of a listed fragment also gets
     * WRAP_CONTENT.
     */
    fun getHeight(fragmentClass: Class<out Fragment>?) = fragmentClass?.run {
        heightMap[fragmentClass]
    } ?: ViewGroup.LayoutParams.WRAP_CONTENT
}
