/*
 * Binds the web page fragment's layout to typed fields. inflate loads the layout and passes its
 * root to bind, which looks up eight child views by id and keeps them with the root. If any of
 * those views is missing, bind throws with that view's field name, so a binding exists only when
 * every field is non-null.
 */
package app.core.main.web.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.pag.TavPAGView;
import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.vcut.R;

import app.core.main.web.page.WebContainLayout;

/**
 * View binding of fragment_web_page.xml.
 */
public final class FragmentWebPageBinding {

    private final ConstraintLayout rootView;

    public final TextView backButton;

    public final ImageView ivShareLink;

    public final TavPAGView loadingAnim;

    public final FrameLayout middleProgressLayout;

    public final LinearLayout noNetLayout;

    public final CommonTitleBar titleBar;

    public final ProgressBar topProgressBar;

    public final WebContainLayout webContain;

    private FragmentWebPageBinding(ConstraintLayout rootView, TextView backButton, ImageView ivShareLink,
            TavPAGView loadingAnim, FrameLayout middleProgressLayout, LinearLayout noNetLayout,
            CommonTitleBar titleBar, ProgressBar topProgressBar, WebContainLayout webContain) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.ivShareLink = ivShareLink;
        this.loadingAnim = loadingAnim;
        this.middleProgressLayout = middleProgressLayout;
        this.noNetLayout = noNetLayout;
        this.titleBar = titleBar;
        this.topProgressBar = topProgressBar;
        this.webContain = webContain;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentWebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, so the parent only supplies layout
        // params and addView below does the attaching. If attachToParent is true, a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.fragment_web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This also works on a root inflated elsewhere, because each id is searched within rootView's
     * tree.
     */
    public static FragmentWebPageBinding bind(View rootView) {
        TextView backButton = rootView.findViewById(R.id.back_button);
        ImageView ivShareLink = rootView.findViewById(R.id.iv_share_link);
        TavPAGView loadingAnim = rootView.findViewById(R.id.loading_anim);
        FrameLayout middleProgressLayout = rootView.findViewById(R.id.middle_progress_layout);
        LinearLayout noNetLayout = rootView.findViewById(R.id.no_net_layout);
        CommonTitleBar titleBar = rootView.findViewById(R.id.title_bar);
        ProgressBar topProgressBar = rootView.findViewById(R.id.top_progress_bar);
        WebContainLayout webContain = rootView.findViewById(R.id.web_contain);
        // Only the first null view in field order is named. If titleBar and webContain are both
        // missing, the message says titleBar.
        String missingId = backButton == null ? "backButton"
                : ivShareLink == null ? "ivShareLink"
                : loadingAnim == null ? "loadingAnim"
                : middleProgressLayout == null ? "middleProgressLayout"
                : noNetLayout == null ? "noNetLayout"
                : titleBar == null ? "titleBar"
                : topProgressBar == null ? "topProgressBar"
                : webContain == null ? "webContain" : null;
        if (missingId != null) {
            // The view is reported by its field name, not its resource name, such as "backButton"
            // for back_button.
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The cast runs after the id checks. A root that is not a ConstraintLayout therefore fails
        // with ClassCastException only when all eight views were found.
        return new FragmentWebPageBinding((ConstraintLayout) rootView, backButton, ivShareLink, loadingAnim,
                middleProgressLayout, noNetLayout, titleBar, topProgressBar, webContain);
    }
}
