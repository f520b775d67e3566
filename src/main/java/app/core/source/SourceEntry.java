package app.core.source;

/**
 * An app registered with the video SDK: its id, version and package, and the key material
 * ([extra]) that the key SDK is given for it.
 */
public class SourceEntry {
    private int id;
    private String extra = "";
    private String version = "";
    private String packageName = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /** The key material registered with the key SDK. */
    public String getKey() {
        return extra;
    }

    /** What the source reports of itself: its package and version. */
    public String getValue() {
        return packageName + "/" + version;
    }
}
