// Stand-in for the video report SDK's switch check: reads the app-wide ReportSwitch.
package video.report.api.check;

import video.report.api.ReportSwitch;

public class SwitchChecker {
    public static boolean isSwitchOn() {
        return ReportSwitch.isEnabled();
    }
}
