/*
 * Counts down whole seconds on a pool worker and reports each count through tasks posted with
 * ThreadPool.post. The worker decrements remaining and then calls tick. The posted task reads
 * remaining when it runs, not when it was posted. Reset clears the listener, so ticks still queued
 * after the finish do nothing.
 */
package screen.manager;

import screen.util.ThreadPool;
import screen.callback.CountdownListener;

public class CountdownTimer {
    public int remaining;
    public CountdownListener listener;

    public CountdownTimer(int remaining, CountdownListener listener) {
        this.remaining = remaining;
        this.listener = listener;
    }

    public void start() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Decrement happens first: with remaining 3 the loop runs three times, so prompt
                // ticks see 2, 1 and 0, and the 0 tick fires onFinish.
                while (remaining-- > 0) {
                    try {
                        tick();
                        //睡一秒
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void reset() {
        listener = null;
        // With -1 the worker's next check, -1 > 0, fails, so reset also stops the loop.
        remaining = -1;
    }

    public String formatRemaining() {
        return String.valueOf(remaining);
    }

    public void tick() {
        ThreadPool.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    if (remaining <= 0) {
                        listener.onFinish();
                        reset();
                    } else {
                        listener.onTick(remaining);
                    }
                }
            }
        });
    }
}
