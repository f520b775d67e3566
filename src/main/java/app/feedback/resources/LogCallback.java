package app.feedback.resources;

/**
 * Supplies the log attached to a feedback (GlobalValues.logCallback). The default has none.
 */
public class LogCallback {
    public String getText() {
        return "";
    }

    /** The log file to upload with a feedback; empty for none. */
    public String getLogPath() {
        return getText();
    }
}
