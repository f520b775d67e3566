/*
 * Produces a frame by letting an external RenderContext draw into an offscreen texture, then
 * exposes that texture as the single image layer of RenderParams. render creates or recreates the
 * texture when needed, hands its id and size to initRenderContext, asks the context to draw at the
 * frame's timestamp, and wraps the result. The image is scaled with aspect-fit when the context
 * reports its own render size. Each pass is bracketed by RenderBegin and RenderEnd trace records.
 */
package g.i.t.i.render

import app.media.editor.performance.PerformanceTracer
import com.tencent.tav.coremedia.CGRect
import com.tencent.tav.coremedia.TextureInfo
import com.tencent.tavcut.performance.SessionEvent
import com.tencent.tavkit.ciimage.CIContext
import com.tencent.tavkit.ciimage.CIImage
import com.tencent.tavkit.composition.model.TAVVideoConfiguration
import com.tencent.tavkit.composition.video.RenderInfo
import kotlin.math.ceil

class TextureRenderNode(
    private val tracing: PerformanceTracer,
    private val callback: RenderContext?
) : RenderNode() {

    override fun createRenderer(): Rendered {
        return TextureRenderer(tracing, callback)
    }

    class TextureRenderer(
        private val tracing: PerformanceTracer,
        private val callback: RenderContext?
    ) : Rendered {

        private lateinit var textureInfo: TextureInfo

        override fun render(imageParams: RenderParams, renderInfo: RenderInfo) {
            tracing.record(SessionEvent.Type.RenderBegin)
            // With a null callback the isReady test is null == false, which is false, so only the
            // first call or a size change recreates the texture.
            if (!this::textureInfo.isInitialized || callback?.isReady() == false || this.needsResize(renderInfo)) {
                if (this::textureInfo.isInitialized) this.textureInfo.release()
                this.textureInfo = createTexture(renderInfo)
                callback?.initRenderContext(
                    this.textureInfo.textureID,
                    (callback?.renderSize?.width ?: this.textureInfo.width),
                    (callback?.renderSize?.height ?: this.textureInfo.height)
                )
            }
            val timeInterval = renderInfo.time
            val target = 1000.0 * 1000.0
            // Presentation time in microseconds, rounded up.
            val timestamp = (ceil(timeInterval.value.toDouble() / timeInterval.timeScale * target).toLong())
            callback?.renderFrame(timestamp)

            val image = callback?.renderSize?.let { renderSize ->
                val info = TextureInfo(
                    this.textureInfo.textureID,
                    this.textureInfo.textureType,
                    renderSize.width,
                    renderSize.height,
                    this.textureInfo.preferRotation)
                CIImage(info).clone().imageApplyFillInFrame(
                    CGRect(
                        0f, 0f,
                        renderInfo.renderWidth,
                        renderInfo.renderHeight
                    ),
                    TAVVideoConfiguration.TAVVideoConfigurationContentMode.aspectFit
                )
            } ?: CIImage(this.textureInfo)
            // Clearing first leaves exactly one layer, this texture.
            imageParams.images.clear()
            imageParams.images.add(RenderParams.ImageLayer(image, null))
            tracing.record(SessionEvent.Type.RenderEnd)
        }

        fun createTexture(info: RenderInfo): TextureInfo {
            return CIContext.newTextureInfo(info.renderSize);
        }

        /**
         * Example: a 720x1280 texture with a 1080x1920 render size returns true.
         */
        fun needsResize(info: RenderInfo): Boolean {
            return ((textureInfo.width.toFloat() != info.renderWidth)
                    || (textureInfo.height.toFloat() != info.renderHeight))
        }

        /**
         * Requires render to have run; before that the lateinit texture is unset and access
         * throws.
         */
        override fun release() {
            textureInfo.release()
        }

        /**
         * Always true, so every frame reaches render.
         */
        override fun needsRender(info: RenderInfo?): Boolean {
            return true
        }
    }

    override fun getReportKey(): String {
        return describe()
    }
}
