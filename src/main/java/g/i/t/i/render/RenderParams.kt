/*
 * Carries the image layers a renderer outputs for one frame, in list order.
 */
package g.i.t.i.render

import com.tencent.tavkit.ciimage.CIImage
import com.tencent.tavkit.composition.model.TAVVideoCompositionTrack

class RenderParams {

    val images = mutableListOf<ImageLayer>()

    class ImageLayer(var image: CIImage, track: TAVVideoCompositionTrack?)
}
