package app.wrapper

/**
 * this class will wrapper a data
 */
open class ValueBox<out P>(val value: P) : Supplier<P> {
    /**
     * Always returns the value given at construction, since it cannot be reassigned.
     */
    override fun get() = value
}
