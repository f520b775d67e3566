/*
 * Immutable pairing of a resource id with its save path.
 */
package app.music.playitem

data class PlayItem(val resId: String, val savePath: String)
