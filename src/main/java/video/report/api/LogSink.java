/*
 * Logging target with one method per level, verbose through error, each taking a tag and a
 * message.
 */
package video.report.api;

/** 日志处理器 */
public interface LogSink {

    void v(String tag, String message);

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);
}
