package app.wrapper

/**
 * Supplies a value of type P each time get is called.
 */
interface Supplier<P> {
    /**
     * get a value
     */
    fun get(): P
}
