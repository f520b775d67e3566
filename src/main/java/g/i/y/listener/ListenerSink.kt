/*
 * Generic interface that only lets callers register a listener, with no removal or notification.
 */
package g.i.y.listener

interface ListenerSink<ListenerType> {
    fun addListener(listener: ListenerType)
}
