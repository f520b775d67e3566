/*
 * Makes ObjectPool's acquire and release mutually exclusive by running each under one shared lock
 * object; contains, count and items are not guarded when used directly.
 */
package app.util2;

public class SynchronizedObjectPool<T> extends ObjectPool<T> {

	public final Object lock = new Object();

	public SynchronizedObjectPool(int max) {
		super(max);
	}

	@Override
	public T acquire() {
		synchronized (lock) {
			return super.acquire();
		}
	}

	@Override
	public boolean release(T instance) {
		synchronized (lock) {
			return super.release(instance);
		}
	}
}
