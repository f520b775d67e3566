/*
 * Holds the directory name and file tag that LogFileHandler and XlogWriter use to name and place
 * log files.
 */
package app.log.writer;

public class LogSettings {

    public volatile String dirName;

    public final String fileTag;

    public LogSettings(String dirName, int level, int console, String name, String fileTag) {
        this.dirName = dirName;
        this.fileTag = fileTag;
    }
}
