/*
 * A Callback2 base that calls retry() on each failure until retryCount reaches maxRetries; with
 * the defaults 1 and 2 it retries once.
 */
package app.startup;

import app.http.HttpUtils;

public abstract class RetryCallback implements HttpUtils.Callback2 {

    public int retryCount = 1;

    public int maxRetries = 2;

    public abstract void retry();

    @Override
    public void onFail(int errorCode, String desc) {
        if (retryCount < maxRetries) {
            retryCount ++;
            retry();
        }
    }

}
