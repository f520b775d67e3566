/*
 * Keeps one shared default instance. toString reports four option names, each printed as "name:
 * false" and joined by a comma and a newline.
 */
package logging.state;

/**
 * Log options; every option is off.
 */
public class LogOptions {
    public static final LogOptions DEFAULT = new LogOptions();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("reserveUploadedLogs: ").append(false).append(",\n");
        sb.append("enableRestoreUploadInSubProcess: ").append(false).append(",\n");
        sb.append("useMixedLogLevel: ").append(false).append(",\n");
        sb.append("useXlogEngine: ").append(false);

        return sb.toString();
    }
}
