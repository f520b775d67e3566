// Stand-in for the analytics SDK's web page reporter: page starts are taken and nothing is recorded or sent.
package app.core.report.api.sdk.page.util.web;

import android.webkit.WebView;

public class RTReportUtil {

    private static final RTReportUtil instance = new RTReportUtil();

    public static RTReportUtil getInstance() {
        return instance;
    }

    public void onWebPageStarted(WebView view) {
    }
}
