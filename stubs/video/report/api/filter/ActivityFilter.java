// Stand-in for the video report SDK's activity filter: the app decides which activities report as pages.
package video.report.api.filter;

import android.app.Activity;

public interface ActivityFilter {
    boolean shouldReport(Activity activity);
}
