/*
 * Binds a transition-list screen rooted at a FrameLayout, with a network-state view and a
 * RecyclerView of transitions. bind looks up no_net_layout and then transitionList, and throws a
 * NullPointerException naming the first one missing. Otherwise it casts the root and passes all
 * three views to the constructor, which stores them in public final fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.core.ViewIds;
import com.tencent.libui.widget.NetWorkStateView;

public final class TransitionListBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final NetWorkStateView noNetLayout;

    @NonNull
    public final RecyclerView transitionList;

    public TransitionListBinding(@NonNull FrameLayout rootView,
            @NonNull NetWorkStateView noNetLayout, @NonNull RecyclerView transitionList) {
        this.rootView = rootView;
        this.noNetLayout = noNetLayout;
        this.transitionList = transitionList;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TransitionListBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = ViewIds.no_net_layout;
            NetWorkStateView noNetLayout = rootView.findViewById(id);
            if (noNetLayout == null) {
                missingId = "noNetLayout";
                break missingId;
            }

            // This id constant is written in camel case, unlike the snake-case ids used elsewhere,
            // and the reported name "transitionList" matches it exactly.
            id = ViewIds.transitionList;
            RecyclerView transitionList = rootView.findViewById(id);
            if (transitionList == null) {
                missingId = "transitionList";
                break missingId;
            }

            // The cast comes after both lookups, so a root that is not a FrameLayout throws
            // ClassCastException only when both children are present.
            return new TransitionListBinding((FrameLayout) rootView, noNetLayout, transitionList);
        }
        // Reached only by a break, which always sets missingId first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
