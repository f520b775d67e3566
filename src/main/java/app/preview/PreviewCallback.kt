/*
 * Hooks a preview host implements for playback, material clicks and a ready surface.
 */
package app.preview

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.tencent.videocut.entity.MaterialEntity

interface PreviewCallback {
    fun onPreviewStart()

    fun onPreviewPause()

    fun onPreviewStop()

    fun onMaterialClick(material: MaterialEntity)

    fun onSurfaceReady(path: String, surface: SurfaceTexture?, textureView: TextureView)
}
