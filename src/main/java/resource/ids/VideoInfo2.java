/*
 * Describes what to play: the url or path, an id, an optional save path and request headers. An
 * instance is created only through Builder, and the private constructor reads the builder's final
 * fields into its own.
 */
package resource.ids;

import java.util.Collections;
import java.util.Map;

/** What a player plays: the url or path, an id, where a download is saved and request headers. */
public final class VideoInfo2 {
    private final String url;
    private final String id;
    private final String savePath;
    private final Map<String, String> headers;

    private VideoInfo2(Builder builder) {
        url = builder.url;
        id = builder.id;
        savePath = builder.savePath;
        headers = builder.headers;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getSavePath() {
        return savePath;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public static final class Builder {
        private final String url;
        private final String id;
        private final String savePath;
        /**
         * Headers are always the empty immutable map, because no builder method sets them.
         */
        private final Map<String, String> headers = Collections.emptyMap();

        public Builder(String url, String id) {
            this(url, id, null);
        }

        public Builder(String url, String id, String savePath) {
            // A null url becomes an empty string, so getUrl never returns null, while id and
            // savePath may stay null.
            this.url = url == null ? "" : url;
            this.id = id;
            this.savePath = savePath;
        }

        public VideoInfo2 build() {
            return new VideoInfo2(this);
        }
    }
}
