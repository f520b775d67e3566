package app.render

/**
 * The volume envelope of a clip of [duration] µs as (time µs, volume) pairs laid flat:
 * silent at the start when it fades in, [volume] from [fadeInDuration] to [fadeOutDuration]
 * before the end, and silent at the end when it fades out. Fades are limited to the duration.
 */
fun buildVolumeList(duration: Long, fadeInDuration: Long, fadeOutDuration: Long, volume: Float): List<Float> {
    val end = duration.coerceAtLeast(0L)
    val fadeIn = fadeInDuration.coerceIn(0L, end)
    val fadeOut = fadeOutDuration.coerceIn(0L, end)
    val points = mutableListOf(0f, if (fadeIn > 0) 0f else volume)
    if (fadeIn > 0) points += listOf(fadeIn.toFloat(), volume)
    if (fadeOut > 0) points += listOf((end - fadeOut).toFloat(), volume)
    points += listOf(end.toFloat(), if (fadeOut > 0) 0f else volume)
    return points
}
