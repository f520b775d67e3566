/*
 * Base for render nodes: each node creates Rendered instances that draw one frame into a
 * RenderParams.
 */
package g.i.t.i.render

import com.tencent.tavkit.composition.video.RenderInfo
import com.tencent.tavkit.report.IReportable

abstract class RenderNode : IReportable {

    var priority = -1

    /**
     * Example result: "TextureRenderNode@1b2c3d", the class simple name plus the hex hash code.
     */
    fun describe() = this::class.java.simpleName + "@" + Integer.toHexString(hashCode())

    abstract fun createRenderer(): Rendered

    interface Rendered {

        fun render(imageParams: RenderParams, renderInfo: RenderInfo)

        fun needsRender(info: RenderInfo?): Boolean

        fun release()
    }

    companion object {
    }
}
