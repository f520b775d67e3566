/*
 * A logging sink with d, i and w methods, implemented by LogAdapter and passed to
 * ReportEnvironment.initialize.
 */
package app.report5;

public interface Logger2 {

    public int d(String tag, String msg);

    public int i(String tag, String msg);

    public int w(String tag, String msg);

    public int w(String tag, String msg, Throwable tr);
}
