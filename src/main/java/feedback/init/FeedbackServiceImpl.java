/*
 * Implements FeedbackService by forwarding each setting into shared state. The shake flag goes to
 * the FeedbackManager singleton, while internal feedback and the log callback go to GlobalValues.
 * Dialog builders are created fresh on each call.
 */
package feedback.init;

import android.content.Context;
import android.util.Log;

import com.tencent.dcl.component.feedback.FeedbackDialogBuilder;
import com.tencent.feedback.base.FeedbackManager;
import com.tencent.feedback.base.GlobalValues;

import app.feedback.resources.LogCallback;
import feedback.api.DialogBuilder;
import feedback.api.FeedbackService;
import feedback.api.LogTextSource;

public class FeedbackServiceImpl implements FeedbackService {
    @Override
    public DialogBuilder createDialog(Context context) {
        return new FeedbackDialogBuilder(context);
    }

    @Override
    public void setShakeEnabled(boolean enabled) {
        Log.d("FeedbackService", "enable = " + enabled);
        FeedbackManager.getInstance().setShakeEnable(enabled);
    }

    @Override
    public void setInternalFeedback(boolean internalFeedback) {
        GlobalValues.instance.internalFeedback = internalFeedback;
    }

    @Override
    public void setLogTextSource(LogTextSource logTextSource) {
        // Adapts LogTextSource to LogCallback, and the source is asked for text only when getText
        // runs. A later call replaces the earlier source.
        GlobalValues.instance.logCallback = new LogCallback() {
            @Override
            public String getText() {
                return logTextSource.getText();
            }
        };
    }
}
