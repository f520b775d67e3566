// Stand-in for the media-select library's settings (maker's library, not available): keeps the image loader the host app gives it.
package app.kit.lib.media.select;

import com.tencent.dcl.mediaselect.media.common.ImageLoader;

public class MediaSelectConfig {
    private static final MediaSelectConfig INSTANCE = new MediaSelectConfig();
    private ImageLoader imageLoader;

    public static MediaSelectConfig getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
