package app.render.v0

/**
 * Edit settings a sticker material ships as JSON beside its PAG file: its type, the start
 * transform, its duration, what a text edit does ("replace_all") and extra text for the PAG.
 */
data class StickerEditParams(
    val type: String = "",
    val transform: Transform? = null,
    val durationMs: Long = 0L,
    val action: String = "",
    val extraText: String? = null
) {
    data class Transform(
        val rotation: Float = 0f,
        val position: Float = 0.5f,
        val spacing: Float = 10f,
        val alpha: Float = 0.2f,
        val scale: Float = 0.4f
    )
}
