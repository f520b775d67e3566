/*
 * Callback contract that Logger2 forwards each log call to, with one method per severity and two
 * that take a Throwable.
 */
package g.i.y.logging

interface LogListener {
    fun verbose(tag: String, msg: String)
    fun error(tag: String, msg: String)
    fun errorWithThrowable(tag: String, msg: String, tr: Throwable)
    fun logThrowable(tag:String ,tr:Throwable)
    fun info(tag: String, msg: String)
    fun debug(tag: String, msg: String)
}
