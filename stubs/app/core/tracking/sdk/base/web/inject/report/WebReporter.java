// Stand-in for the analytics SDK's web page reporter: calls are taken and nothing is recorded or sent.
package app.core.tracking.sdk.base.web.inject.report;

public class WebReporter {

    private static final WebReporter INSTANCE = new WebReporter();

    public static WebReporter getInstance() {
        return INSTANCE;
    }

    public void onPageStarted(Object webView) {
    }

    public void onProgressChanged(Object webView, int progress) {
    }
}
