/*
 * Holds one int key constant, assigned once in the static initializer.
 */
package video.report.api;

/** 视图ID **/
public final class ReportKeys {

    /** 数据包 **/
    public static final int key_data_package;

    static {
        key_data_package = 2131297039;
    }
}
