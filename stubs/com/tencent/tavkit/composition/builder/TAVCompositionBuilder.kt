// Stand-in for the AV engine's composition builder: turns a composition into a source whose asset lists the clips' files.
package com.tencent.tavkit.composition.builder

import com.tencent.tav.asset.Asset
import com.tencent.tav.coremedia.CMTime
import com.tencent.tavkit.composition.TAVComposition
import com.tencent.tavkit.composition.TAVSource
import com.tencent.tavkit.composition.resource.TAVAssetTrackResource

class TAVCompositionBuilder(private val composition: TAVComposition) {

    /** Video channels' files come first, then audio ones; the duration is that of the longest channel. */
    fun buildSource(): TAVSource {
        val channels = composition.videoChannels + composition.audioChannels
        val paths = channels.flatten().mapNotNull { (it.resource as? TAVAssetTrackResource)?.path }
        val durationUs = channels.maxOfOrNull { clips -> clips.sumOf { it.resource.sourceTimeRange.duration.timeUs } } ?: 0L
        return TAVSource(Asset(paths, CMTime.fromUs(durationUs)))
    }
}
