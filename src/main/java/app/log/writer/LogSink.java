/*
 * Contract shared by LogCollector and XlogWriter. LogFileHandler calls flush on sinks registered
 * in LogWriter.
 */
package app.log.writer;

public interface LogSink {
    void write(int priority, String tag, String message);

    void flush();
}
