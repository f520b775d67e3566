package app.feedback.util;

import app.modules.feedback.callback.ResultCallback;

/**
 * Counts finished pieces and calls back once when all have finished.
 */
public class CountTask2 {
    private final int total;
    private final ResultCallback<Void> callback;
    private int count;

    public CountTask2(int total, ResultCallback<Void> callback) {
        this.total = total;
        this.callback = callback;
    }

    public synchronized void increment() {
        count++;
        if (count == total) {
            callback.onCall(null);
        }
    }
}
