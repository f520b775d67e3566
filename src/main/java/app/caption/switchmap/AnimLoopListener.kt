/*
 * Contract for receiving a looping animation's progress and range.
 */
package app.caption.switchmap

interface AnimLoopListener {
    fun setAnimLoopProgress(animProgress: Float)

    fun setAnimRange(animLoopStart: Float, animLoopEnd: Float)

}
