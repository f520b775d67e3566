package app.clip.convert

import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.PipModel

/**
 * Copies of a pip with its clip's sound or key frames changed; a pip without a clip stays as it is.
 */
object PipCopier {

    /** Each argument left null keeps the pip's current value. */
    fun copy(
        pip: PipModel,
        volume: Float? = null,
        muted: Boolean? = null,
        keyFrame: KeyFrameModel? = null,
    ): PipModel {
        val clip = pip.mediaClip ?: return pip
        val resource = clip.resource?.let {
            it.copy(volume = volume ?: it.volume, isVolumeOff = muted ?: it.isVolumeOff)
        }
        return pip.copy(mediaClip = clip.copy(resource = resource, keyFrame = keyFrame ?: clip.keyFrame))
    }
}
