// Stand-in for the analytics SDK's web page tracker: calls are taken and nothing is recorded or sent.
package video.report.web;

/**
 * The web views handed in are the analytics SDK's to report; this stand-in takes them and does
 * nothing with them.
 */
public class WebViewTracker {
    private static final WebViewTracker INSTANCE = new WebViewTracker();

    public static WebViewTracker getInstance() {
        return INSTANCE;
    }

    public void onPageStarted(Object webView) {
    }
}
