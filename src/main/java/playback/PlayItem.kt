/*
 * Identifies a playable resource by its id and the path of its saved file.
 */
package playback

data class PlayItem(val resId: String, val savePath: String)
