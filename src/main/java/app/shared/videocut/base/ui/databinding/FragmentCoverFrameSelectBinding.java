/*
 * Binds an already inflated cover-frame view. It looks up the one required TimelinePanel under the
 * root, throws a NullPointerException if it is absent, and keeps the root as a LinearLayout.
 */
package app.shared.videocut.base.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.tencent.tavcut.timeline.widget.panel.TimelinePanel;
import com.tencent.vcut.R;

/**
 * View binding of fragment_cover_frame_select.xml.
 */
public final class FragmentCoverFrameSelectBinding {

    private final LinearLayout rootView;

    public final TimelinePanel viewScaleLayout;

    private FragmentCoverFrameSelectBinding(LinearLayout rootView, TimelinePanel viewScaleLayout) {
        this.rootView = rootView;
        this.viewScaleLayout = viewScaleLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCoverFrameSelectBinding bind(View rootView) {
        TimelinePanel viewScaleLayout = rootView.findViewById(R.id.view_scale_layout);
        if (viewScaleLayout == null) {
            throw new NullPointerException("Missing required view with ID: viewScaleLayout");
        }
        // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException.
        return new FragmentCoverFrameSelectBinding((LinearLayout) rootView, viewScaleLayout);
    }
}
