package sdk.core.feedback.api;

import android.app.Activity;

/**
 * Shares a submitted feedback; the host app supplies it.
 */
public interface ShareCallback {
    void share(Activity activity, String title, String content, String url, String coverPath);
}
