/*
 * Counts completions and calls its callback once the count equals totalCount.
 */
package com.tencent.cosupload.util;

import com.tencent.cosupload.callback.Callback;

public class CountTask {

    /**
     * volatile lets code outside the synchronized count() see the latest value.
     */
    public volatile int count;
    public int totalCount;
    public Callback<Void> callback;
    public static final String TAG = "CountTask";

    public CountTask(int totalCount, Callback<Void> callback) {
        this.totalCount = totalCount;
        this.callback = callback;
    }

    public synchronized void count() {
        count++;
        LogUtil.d(TAG, "process: " + count + "/" + totalCount);
        // The check is for equality, so the callback fires once, on the call that reaches
        // totalCount. It runs on that caller's thread while the lock is still held. If totalCount
        // is 0, it never fires.
        if (count == totalCount) {
            callback.onCall(null);
        }
    }
}
