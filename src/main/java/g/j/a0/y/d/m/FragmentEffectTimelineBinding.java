/*
 * Inflates the effect-timeline layout, whose root is a FrameLayout, and exposes that root as its
 * only view. The layout is inflated detached, with parent supplying only layout params. The root
 * is added to parent afterwards only when attachToParent is true.
 */
package g.j.a0.y.d.m;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.vcut.R;

/**
 * Binding of fragment_effect_timeline: the root alone.
 */
public final class FragmentEffectTimelineBinding {
    @NonNull
    public final FrameLayout root;

    private FragmentEffectTimelineBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    public static FragmentEffectTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_effect_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentEffectTimelineBinding((FrameLayout) root);
    }
}
