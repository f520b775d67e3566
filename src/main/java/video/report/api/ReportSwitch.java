/*
 * Holds a global, mutable enable flag that starts true.
 */
package video.report.api;

/** 事件开关 **/
public class ReportSwitch {

    /** 默认可用 **/
    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
