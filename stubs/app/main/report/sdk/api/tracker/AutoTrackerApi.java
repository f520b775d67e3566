// Stand-in for the report SDK's automatic tracker: calls are taken and nothing is recorded or sent.
package app.main.report.sdk.api.tracker;

/**
 * The views handed in are the report SDK's to track; this stand-in takes them and does nothing
 * with them.
 */
public class AutoTrackerApi {
    private static final AutoTrackerApi INSTANCE = new AutoTrackerApi();

    public static AutoTrackerApi getInstance() {
        return INSTANCE;
    }

    public void trackClick(Object view) {
    }

    public void trackGetView(Object... args) {
    }
}
