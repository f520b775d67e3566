/*
 * Callback that delivers one selected position as an Int.
 */
package app.res4

interface OnPositionSelectedListener {
    fun onPositionSelected(position: Int)
}
