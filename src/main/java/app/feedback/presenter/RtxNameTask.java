/*
 * Runs on the main thread after RtxNameCallback posts it. It parses the stored response with Gson
 * as a WtyHttpResult carrying RtxInfo and passes its stuff name to the owner's callback.
 */
package app.feedback.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tencent.feedback.bean.RtxInfo;
import com.tencent.feedback.bean.WtyHttpResult;

public class RtxNameTask implements Runnable {
    public final RtxNameCallback owner;
    public final String response;

    public RtxNameTask(RtxNameCallback rtxNameCallback, String response) {
        this.owner = rtxNameCallback;
        this.response = response;
    }

    @Override
    public void run() {
        WtyHttpResult wtyHttpResult;
        // The TypeToken gives Gson the generic type, so getData returns an RtxInfo and the cast
        // below holds. A JsonParseException is caught and treated as a null result.
        try {
            wtyHttpResult = (WtyHttpResult) new Gson().fromJson(this.response, new TypeToken<WtyHttpResult<RtxInfo>>() {
            }.getType());
        } catch (JsonParseException e) {
            Log.d(FeedbackPresenter.TAG, "getRtxName parse failed", e);
            wtyHttpResult = null;
        }
        // A null result, missing data or malformed JSON only logs, and the callback is not called.
        if (wtyHttpResult == null || wtyHttpResult.getData() == null) {
            Log.d(FeedbackPresenter.TAG, "getRtxName no recorded");
        } else {
            owner.callback.onCall(((RtxInfo) wtyHttpResult.getData()).getStuffName());
        }
    }
}
