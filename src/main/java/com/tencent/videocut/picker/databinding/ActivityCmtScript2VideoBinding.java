/*
 * Binds the script-to-video page layout and keeps only its FrameLayout root. bind() checks that
 * fragment_container exists but holds no reference to it.
 */
package com.tencent.videocut.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.vcut.R;

/**
 * View binding of activity_cmt_script_2_video.xml: the fragment container (the preview's container over it is
 * looked up by id).
 */
public final class ActivityCmtScript2VideoBinding {

    private final FrameLayout rootView;

    private ActivityCmtScript2VideoBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityCmtScript2VideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the layout's own root comes back rather than parent,
     * and attaching is done by hand. A null parent with attachToParent true throws
     * NullPointerException.
     */
    public static ActivityCmtScript2VideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cmt_script_2_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCmtScript2VideoBinding bind(View rootView) {
        // A missing container fails fast with a NullPointerException naming fragmentContainer.
        if (rootView.findViewById(R.id.fragment_container) == null) {
            throw new NullPointerException("Missing required view with ID: fragmentContainer");
        }
        return new ActivityCmtScript2VideoBinding((FrameLayout) rootView);
    }
}
