/*
 * A contract for creating dialogs and for changing the shake, internal-feedback and log-text
 * settings at runtime.
 */
package feedback.api;

import android.content.Context;

public interface FeedbackService {
    DialogBuilder createDialog(Context context);
    void setShakeEnabled(boolean enabled);
    void setInternalFeedback(boolean internalFeedback);
    void setLogTextSource(LogTextSource logTextSource);
}
