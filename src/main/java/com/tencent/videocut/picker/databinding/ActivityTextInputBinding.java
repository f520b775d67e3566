/*
 * Binds the text input page's layout, whose FrameLayout root holds fragment_container. The
 * container is checked for but not stored, so only getRoot() is exposed.
 */
package com.tencent.videocut.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.vcut.R;

/**
 * View binding of activity_text_input.xml: the fragment container alone.
 */
public final class ActivityTextInputBinding {

    private final FrameLayout rootView;

    private ActivityTextInputBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityTextInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTextInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so bind() receives the inflated root.
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTextInputBinding bind(View rootView) {
        // findViewById also matches the root itself, so a root carrying this id passes the check.
        if (rootView.findViewById(R.id.fragment_container) == null) {
            throw new NullPointerException("Missing required view with ID: fragmentContainer");
        }
        return new ActivityTextInputBinding((FrameLayout) rootView);
    }
}
