/*
 * Holds the settings RenderContext reads: the LightEngine to drive, the frame rate and seek
 * tolerance used for frame-window checks, the scene, and an optional render size.
 */
package g.i.t.i.render

import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.rendermodel.RenderScene
import org.light.LightEngine

data class RenderConfig(
    val lightEngine: LightEngine,
    val frameRate: Float,
    val scene: RenderScene,
    val seekTolerance: Long,
    val renderSize: Size?
) {
    override fun toString(): String {
        return "TavCutRenderConfig(lightEngine=$lightEngine, frameRate=$frameRate, scene=$scene, seekTolerance=$seekTolerance, renderSize=$renderSize)"
    }
}
