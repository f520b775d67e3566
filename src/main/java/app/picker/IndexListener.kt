/*
 * Callback notified with an integer index.
 */
package app.picker

interface IndexListener {
    /**
     * index：下标
     */
    fun onIndex(index: Int)
}
