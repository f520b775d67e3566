package video.cut.audio.voice

/**
 * 音频点分布
 */
data class AudioPointForDraw(
    val id: String, // 点id
    val xOffset: Int // 点区域的x位置
)
