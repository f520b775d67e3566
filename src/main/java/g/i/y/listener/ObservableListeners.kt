package g.i.y.listener

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Thread-safe set of listeners that stays up to date while informing them on notifyListeners.
 *
 * @param <ListenerType> The type of listener.
 * @param <Params> The type of arguments sent to the listener on notifyListeners.
 * @param dedupeParams When true, if notifyListeners is called with the same parameters multiple
 *   times in a row, only the first notification actually informs the listeners.
 * @param notifyOnAdd will immediately notify listener when added
 * @param informer Informs a listeners when it receives an event.
 */
open class ObservableListeners<ListenerType : Any, Params>
 constructor(
    private val informer: Informer<ListenerType, Params>,
    private val dedupeParams: Boolean = false,
    private val notifyOnAdd: Boolean = false,
    private val sorted: Boolean = false,
    private val comparator: Comparator<ListenerType> ?=null
) : ListenerSink<ListenerType> {

    private val listeners: MutableList<ListenerType> = mutableListOf()
    private val lock: ReadWriteLock = ReentrantReadWriteLock()
    private var hasParams = false
    var lastParams: Params? = null
    private var emptyCallback: EmptyCallback? = null
    private var reverseComparator: Comparator<ListenerType>? = null

    /**
     * In sorted mode the list is kept in descending comparator order, so binary searches need this
     * reversed comparator; sorted mode requires a non-null comparator.
     */
    init {
        if (sorted) {
            reverseComparator = object : Comparator<ListenerType> {
                override fun compare(o1: ListenerType, o2: ListenerType): Int {
                    return comparator!!.compare(o1, o2) * -1
                }
            }
        }
    }

    /**
     * Defines a listener informing strategy.
     * @param <ListenerType> The type of listener that is receiving events.
     * @param <Params> A nullable container of parameters that will be passed with the inform.
     */
    fun interface Informer<ListenerType, Params> {
        fun inform(listener: ListenerType, params: Params?)
    }

    interface EmptyCallback{
        fun onEmptyChanged(empty: Boolean)
    }

    fun clearListeners() {
        lock.writeLock().lock()
        try {
            listeners.clear()
            notifyEmptyState(false, listeners)
        } finally {
            lock.writeLock().unlock()
        }
    }

    override fun addListener(listener: ListenerType) {
        if (listener == null) {
            return
        }
        // Membership is checked under the read lock, which is released before the write lock is
        // taken, since ReentrantReadWriteLock cannot upgrade a read lock to a write lock.
        lock.readLock().lock()
        val containsListener: Boolean
        try {
            containsListener = containsListener(listener)
        } finally {
            lock.readLock().unlock()
        }
        if (containsListener) {
            return
        }
        lock.writeLock().lock()
        try {
            if (containsListener(listener)) {
                return
            }
            insertListener(listener)
        } finally {
            lock.writeLock().unlock()
        }
        // Replays the latest params to the new listener only; hasParams separates "never notified"
        // from "notified with null".
        if (notifyOnAdd) {
            if (hasParams) {
                @Suppress("UNCHECKED_CAST")
                informer.inform(listener, lastParams as Params)
            }
        }
    }

    open fun removeListener(listener: ListenerType?) {
        if (listener == null) {
            return
        }
        lock.writeLock().lock()
        try {
            doRemoveListener(listener)
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun setEmptyCallback(callback: EmptyCallback?) {
        this.emptyCallback = callback
    }


    /**
     * Fires only while the list is empty: insertion calls it before adding, so the first listener
     * reports true, and removal after removing, so losing the last one reports false.
     */
    fun notifyEmptyState(hasListener:Boolean,listenerList: List<ListenerType>){
        if(emptyCallback != null && listenerList?.isEmpty() == true){
            emptyCallback?.onEmptyChanged(hasListener)
        }
    }

    fun insertListener(listener: ListenerType) {
        if (!sorted) {
            notifyEmptyState(true, listeners)
            listeners.add(listener)
            return
        }
        // Kept in descending order; falls back to the end when no smaller listener exists.
        var insertlocation = listeners.size
        // Inserts before the first listener the new one outranks, so equally ranked listeners keep
        // their arrival order.
        for (i in 0 until listeners.size) {
            if (comparator!!.compare(listener, listeners[i]) > 0) {
                insertlocation = i
                break
            }
        }
        notifyEmptyState(true, listeners)
        listeners.add(insertlocation, listener)
    }

    fun containsListener(listener: ListenerType): Boolean {
        return if (sorted) {
            // In sorted mode a listener that compares equal to one already present counts as
            // contained, even if it is a different object.
            Collections.binarySearch(listeners, listener, reverseComparator) >= 0
        } else listeners.contains(listener)
    }

    /**
     * Notifies all listeners about a new event and its parameters.
     * @param params A nullable container of the parameters for all listeners about an event.
     *   Can be null if no params are associated with the variant.
     */
    fun notifyListeners(params: Params) {
        lock.writeLock().lock()
        // Listeners are informed from a copy after the lock is released, so an informer may add or
        // remove listeners without deadlocking or a concurrent modification.
        val listenersCopy: MutableList<ListenerType> = ArrayList()
        try {
            if (!updateParams(params)) {
                return
            }
            listenersCopy.addAll(listeners)
        } finally {
            lock.writeLock().unlock()
        }
        for (listener in listenersCopy) {
            informer.inform(listener, params)
        }
    }

    fun doRemoveListener(listener: ListenerType) {
        if (!sorted) {
            listeners.remove(listener)
            notifyEmptyState(false, listeners)
            return
        }
        // Removes whichever entry binary search finds comparing equal, which need not be the same
        // object.
        val position = Collections.binarySearch(listeners, listener, reverseComparator)
        if (position >= 0) {
            listeners.removeAt(position)
            notifyEmptyState(false, listeners)
        }
    }

    fun updateParams(params: Params): Boolean {
        if (dedupeParams) {
            // A null params value is never treated as a repeat; other values are compared with
            // equals.
            if (lastParams != null && lastParams == params) {
                return false
            }
        }
        lastParams = params
        if (!hasParams) {
            hasParams = true
        }
        return true
    }
}
