/*
 * No-op size and update callbacks; destroy returns true, letting TextureView release the
 * SurfaceTexture.
 */
package app.preview

import android.graphics.SurfaceTexture
import android.view.TextureView

abstract class SurfaceTextureListenerAdapter : TextureView.SurfaceTextureListener {
  
  override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) = Unit
  
  override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) = Unit
  
  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean  = true
  
  
}
