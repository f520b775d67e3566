/*
 * Wraps an AudioNode and forwards its identifier, seeks and processor creation. Each processor it
 * creates gates PCM processing on the latch. Because the latch is a field of the node, every
 * processor from this node waits on the same latch. Once one processor has passed it, none of them
 * wait again.
 */
package g.i.t.i.render

import com.tencent.tav.coremedia.CMTime
import com.tencent.tav.decoder.AudioInfo
import com.tencent.tavkit.composition.audio.TAVAudioProcessorNode
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch

/**
 * A null latch means processing never waits.
 */
class LatchedAudioNode(private val impl: AudioNode, private var latch: CountDownLatch?) : AudioNode  {
    override fun createAudioProcessor(): TAVAudioProcessorNode.TAVAudioProcessorEffect {
        return AudioEffectWrapper(impl.createAudioProcessor())
    }

    override fun getIdentifier(): String {
        return impl.identifier
    }

    override fun seekTo(time: Long) {
        impl.seekTo(time)
    }

    inner class AudioEffectWrapper(val impl: TAVAudioProcessorNode.TAVAudioProcessorEffect) : TAVAudioProcessorNode.TAVAudioProcessorEffect {
        override fun processAudioPCM(time: CMTime?, buffer: ByteBuffer?, info: AudioInfo?): ByteBuffer {
            // Blocks the first buffer until the latch is released, then never again.
            latch?.await()
            latch = null
            return impl.processAudioPCM(time, buffer, info)
        }

        override fun release() {
            impl.release()
        }
    }
}
