/*
 * Holds five int string resource IDs. Two are blank finals set in the static initializer, so
 * unlike the others they are not compile-time constants.
 */
package video.report.api;

/** 字符串资源ID **/
public final class StringResIds {

    public static final int app_name = 2131689515;

    public static final int lifecycle_not_matched;

    public static final int recyclerview_old_version_tips;

    static {
        lifecycle_not_matched = 2131689783;
        recyclerview_old_version_tips = 2131690065;
    }

    public static final int auto_play_switch_change = 2131689522;

    public static final int video_report_switch_change = 2131690542;

}
