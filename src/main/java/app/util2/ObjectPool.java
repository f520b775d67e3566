/*
 * Fixed-size stack of reusable instances: release pushes onto items, and acquire pops the most
 * recently released one or returns null when the pool is empty.
 */
package app.util2;

public class ObjectPool<T> {

    /**
     * Slots items[0..count-1] hold pooled objects, and the slots after them are null.
     */
    public int count;

    public final Object[] items;

    public ObjectPool(int max) {
        if (max <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[max];
    }

    @SuppressWarnings("unchecked")
    public T acquire() {
        if (count > 0) {
            int next = count - 1;
            Object s = items[next];
            // Clearing the slot keeps the pool from holding an object it has already handed out.
            items[next] = null;
            count = next;
            return (T) s;
        }

        return null;
    }

    public boolean release(T instance) {
        if (contains(instance)) {
            // Throw an IllegalStateException if the instance is already in the pool
            throw new IllegalStateException("Already in the pool!");
        }

        // When full, the instance is not kept and false is returned: with max 2 and two objects
        // pooled, a third release returns false.
        if (count < items.length) {
            items[count++] = instance;
            return true;
        }

        return false;
    }

    public final boolean contains(Object instance) {
        for (int i = 0; i < count; i++) {
            if (items[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
