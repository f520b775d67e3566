package app.share;

import com.tencent.vcut.R;

/**
 * Layout ids of R under the names that the share bindings use; it adds no numbers of its own.
 */
public final class BaseFragment {
    public static final int activity_web_page = R.layout.activity_web_page;
    public static final int dialog_webview_share = R.layout.dialog_webview_share;
    public static final int webview_share_item = R.layout.webview_share_item;

    private BaseFragment() {
    }
}
