package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;
import com.tencent.videocut.base.preview.ImagePreviewActivity;
import com.tencent.videocut.base.preview.VideoPreviewActivity;

/**
 * 页面信息
 * <p>
 * 地址: preview/image
 * <p>
 * 页面: {@link ImagePreviewActivity}
 */
/**
 * 页面信息
 * <p>
 * 地址: preview/video
 * <p>
 * 页面: {@link VideoPreviewActivity}
 */
 public final class RouterMapping_preview {
    /**
     * The two keys share the "preview/" prefix and differ only in the last segment. Each maps to
     * its own activity.
     */
    public static final void map() {
        Router.registerPage("preview/image", ImagePreviewActivity.class);
        Router.registerPage("preview/video", VideoPreviewActivity.class);
    }

    public static final void init() {
    }
}
