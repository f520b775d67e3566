/*
 * Gives the calling thread's name, read anew on each access, for log messages.
 */
package transfer.threadname

object ThreadNames {
    val currentThreadName: String
        get() = Thread.currentThread().name
}
