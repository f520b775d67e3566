/*
 * Wraps a RenderNode so that its renderers count down a latch after the first completed render,
 * which lets another thread wait for the first frame. The report key, needsRender and release pass
 * straight to the wrapped objects.
 */
package g.i.t.i.render

import com.tencent.tavkit.composition.video.RenderInfo
import java.util.concurrent.CountDownLatch

class LatchedRenderNode(private val impl: RenderNode, private var latch: CountDownLatch?) : RenderNode() {

    override fun getReportKey(): String {
        return impl.reportKey
    }

    override fun createRenderer(): Rendered {
        return LatchedRenderer(impl.createRenderer())
    }

    inner class LatchedRenderer(private val impl: Rendered) : Rendered {
        override fun needsRender(info: RenderInfo?): Boolean {
            return impl.needsRender(info)
        }

        override fun release() {
            impl.release()
        }

        override fun render(imageParams: RenderParams, renderInfo: RenderInfo) {
            impl.render(imageParams, renderInfo)
            // Releases the waiting side once the first frame has been rendered.
            latch?.countDown()
            // Clearing the node's shared field stops later frames, and later renderers from this
            // node, from counting down.
            latch = null
        }
    }
}
