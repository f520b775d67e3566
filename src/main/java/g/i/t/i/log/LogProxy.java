package g.i.t.i.log;

/**
 * Where Log2 sends each message that passes its level (Android's log unless a proxy is set).
 * Java, so implementations may declare the tag nullable or not.
 */
public interface LogProxy {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);
}
