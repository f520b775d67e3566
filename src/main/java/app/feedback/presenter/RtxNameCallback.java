/*
 * Receives the user-lookup response from fetchStuffName and moves the parsing to the main thread
 * by posting an RtxNameTask; a failure is only logged and callback is not called.
 */
package app.feedback.presenter;

import android.util.Log;

import app.http.HttpUtils;
import app.http.ThreadPoolManager;
import app.modules.feedback.callback.ResultCallback;

public class RtxNameCallback implements HttpUtils.AsyncCallback {
    /**
     * Read by RtxNameTask, which passes it the parsed stuff name.
     */
    public final ResultCallback callback;

    public RtxNameCallback(FeedbackPresenter feedbackPresenter, ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        Log.d(FeedbackPresenter.TAG, "getRtxName success " + result);
        ThreadPoolManager.getInstance().postToMain(new RtxNameTask(this, result));
    }

    @Override
    public void onFail(int errorCode, String desc) {
        Log.d(FeedbackPresenter.TAG, "getRtxName fail:  " + errorCode + "    " + desc);
    }
}
