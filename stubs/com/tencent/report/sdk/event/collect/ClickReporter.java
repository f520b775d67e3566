// Stand-in for the analytics SDK's click collector under its other name: calls are taken and nothing is recorded or sent.
package com.tencent.report.sdk.event.collect;

import video.report.api.ClickTracker;

/**
 * The same collector as ClickTracker, with the names that its callers use besides.
 */
public class ClickReporter extends ClickTracker {

    public static final ClickReporter instance = new ClickReporter();

    public static ClickReporter getInstance() {
        return instance;
    }

    public static ClickReporter get() {
        return instance;
    }

    public static ClickReporter instance() {
        return instance;
    }

    public void onCheckChanged(Object... args) {
    }

    public void onRecyclerBindViewHolder(Object... args) {
    }

    public void recordClick(Object... args) {
    }

    public void recordOrientationChange(Object... args) {
    }

    public void reportCheckedChanged(Object... args) {
    }

    public void reportConfigurationChanged(Object... args) {
    }

    public void reportLayoutClickViewData(Object... args) {
    }

    public void reportTouchEvent(Object... args) {
    }
}
