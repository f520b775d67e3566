/*
 * Maps the integer codes 2 and 3 to filter names; any other code gives an empty string.
 */
package ip.video.clip.mapper

fun Int.toFilterName(): String = when (this) {
    2 -> "filter_episode"
    3 -> "filter_periods"
    else -> ""
}
