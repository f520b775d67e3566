// Stand-in for the light SDK's volume ramp of an audio clip (offsets, length and start/end volume).
package org.light

class VolumeEffect {
    @JvmField var startOffset: Long = 0L
    @JvmField var endOffset: Long = 0L
    @JvmField var start: Float = 0f
    @JvmField var end: Float = 0f
    @JvmField var duration: Long = 0L
}
