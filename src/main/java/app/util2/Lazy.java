/*
 * Caches create()'s result on the first get, under the instance lock; a null result is retried on
 * the next get.
 */
package app.util2;

public abstract class Lazy<T> {
    public T value;

    public final T get() {
        synchronized (this) {
            if (value == null) {
                value = create();
            }
            return value;
        }
    }

    public abstract T create();
}
