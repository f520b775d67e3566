// Stand-in for the AV engine's composition: audio and video channels, each a list of clips played one after another.
package com.tencent.tavkit.composition

class TAVComposition {

    val audioChannels = mutableListOf<List<TAVClip>>()
    val videoChannels = mutableListOf<List<TAVClip>>()

    fun addAudioChannel(clips: List<TAVClip>) {
        audioChannels.add(clips)
    }

    fun addVideoChannel(clips: List<TAVClip>) {
        videoChannels.add(clips)
    }
}
