package app.feedback.config;

/**
 * Addresses of the feedback server. The base is read from the setting {@link #BASE_URL_PROPERTY}
 * (a system property), so a run can point the feedback at another server.
 */
public class UrlConfig {
    public static final String BASE_URL_PROPERTY = "tvc.feedback.url";
    public static final String DEFAULT_BASE_URL = "https://feedback.example";

    private static final UrlConfig INSTANCE = new UrlConfig();

    public static UrlConfig getInstance() {
        return INSTANCE;
    }

    public String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** The feedback API (submission, uploads, categories). */
    public String apiUrl(String path) {
        return baseUrl() + "/api" + path;
    }

    /** The DCL platform API (debug logs, users, follow-ups). */
    public String dclUrl(String path) {
        return baseUrl() + "/dcl" + path;
    }

    /** The form config server. */
    public String serverUrl(String path) {
        return baseUrl() + "/server" + path;
    }

    /** Web pages of the feedback history. */
    public String h5Url(String path) {
        return baseUrl() + "/h5" + path;
    }

    /** Share link of one feedback: its id, then the app id. */
    public String shareUrlTemplate() {
        return h5Url("/user-feedbacks/%s?appid=%s");
    }
}
