// Stand-in for the analytics SDK's click and touch collector: calls are taken and nothing is recorded or sent.
package video.report.api;

/**
 * The views, holders, activities and events handed in are the analytics SDK's to report; this
 * stand-in takes them and does nothing with them.
 */
public class ClickTracker {

    public static final ClickTracker instance = new ClickTracker();

    public static ClickTracker getInstance() {
        return instance;
    }

    public static ClickTracker get() {
        return instance;
    }

    public static ClickTracker instance() {
        return instance;
    }

    public static ClickTracker init() {
        return instance;
    }

    public void bindItem(Object... args) {
    }

    public void click(Object... args) {
    }

    public void dispatchTouchEvent(Object... args) {
    }

    public void onActivityConfigurationChanged(Object... args) {
    }

    public void onActivityDispatchTouchEvent(Object... args) {
    }

    public void onActivityPointerInvoke(Object... args) {
    }

    public void onActivityResume(Object... args) {
    }

    public void onBindViewHolder(Object... args) {
    }

    public void onCheckedChanged(Object... args) {
    }

    public void onClick(Object... args) {
    }

    public void onConfigurationChanged(Object... args) {
    }

    public void onDispatchTouchEvent(Object... args) {
    }

    public void onEditorAction(Object... args) {
    }

    public void onItemBound(Object... args) {
    }

    public void onItemClick(Object... args) {
    }

    public void onStopTrackingTouch(Object... args) {
    }

    public void onTouch(Object... args) {
    }

    public void onViewClick(Object... args) {
    }

    public void onViewClicked(Object... args) {
    }

    public void onViewHolderBind(Object... args) {
    }

    public void onViewHolderBound(Object... args) {
    }

    public void report(Object... args) {
    }

    public void reportBind(Object... args) {
    }

    public void reportBindViewHolder(Object... args) {
    }

    public void reportClick(Object... args) {
    }

    public void reportPartialBind(Object... args) {
    }

    public void track(Object... args) {
    }

    public void trackActivityOnConfigurationChange(Object... args) {
    }

    public void trackBind(Object... args) {
    }

    public void trackBindViewHolder(Object... args) {
    }

    public void trackCheckedChange(Object... args) {
    }

    public void trackClick(Object... args) {
    }

    public void trackConfiguration(Object... args) {
    }

    public void trackConfigurationChanged(Object... args) {
    }

    public void trackDispatchTouchEvent(Object... args) {
    }

    public void trackItemBind(Object... args) {
    }

    public void trackItemBound(Object... args) {
    }

    public void trackTouch(Object... args) {
    }

    public void trackTouchEvent(Object... args) {
    }

    public void trackViewOnCheckedChanged(Object... args) {
    }

    public void trackViewOnClick(Object... args) {
    }
}
