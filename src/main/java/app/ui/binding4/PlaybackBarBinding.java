/*
 * Binds an inflated view tree to typed fields for its nine required children and its
 * ConstraintLayout root. The caller supplies the root to bind, which looks up each child by
 * resource ID in a fixed order. It throws a NullPointerException that names the first one missing.
 * When all are present, every view, including the root, is stored in a final field, and
 * getRootView returns that root.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.edit.core.ViewIds;

public final class PlaybackBarBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView currentProgress;

    @NonNull
    public final TextView divider;

    /**
     * A ConstraintLayout Group sets the visibility of every view it references, so several
     * controls can be shown or hidden together through it.
     */
    @NonNull
    public final Group menuGroup;

    @NonNull
    public final ImageView menuKeyframe;

    /**
     * A FrameLayout separate from the ImageView menuKeyframe, so bind requires both IDs to be
     * present.
     */
    @NonNull
    public final FrameLayout menuKeyframeContainer;

    @NonNull
    public final ImageView menuRedo;

    @NonNull
    public final ImageView menuUndo;

    @NonNull
    public final ImageView playBtn;

    @NonNull
    public final TextView totalTime;

    public PlaybackBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView currentProgress, @NonNull TextView divider, @NonNull Group menuGroup,
            @NonNull ImageView menuKeyframe, @NonNull FrameLayout menuKeyframeContainer,
            @NonNull ImageView menuRedo, @NonNull ImageView menuUndo, @NonNull ImageView playBtn,
            @NonNull TextView totalTime) {
        this.rootView = rootView;
        this.currentProgress = currentProgress;
        this.divider = divider;
        this.menuGroup = menuGroup;
        this.menuKeyframe = menuKeyframe;
        this.menuKeyframeContainer = menuKeyframeContainer;
        this.menuRedo = menuRedo;
        this.menuUndo = menuUndo;
        this.playBtn = playBtn;
        this.totalTime = totalTime;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static PlaybackBarBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its name.
        int id;
        String missingId;
        // Each failed lookup records its name and breaks to the throw; control reaches the return
        // only after all nine lookups succeed.
        missingId: {
            id = ViewIds.currentProgress;
            TextView currentProgress = rootView.findViewById(id);
            if (currentProgress == null) {
                missingId = "currentProgress";
                break missingId;
            }

            id = ViewIds.divider;
            TextView divider = rootView.findViewById(id);
            if (divider == null) {
                missingId = "divider";
                break missingId;
            }

            id = ViewIds.menu_group;
            Group menuGroup = rootView.findViewById(id);
            if (menuGroup == null) {
                missingId = "menuGroup";
                break missingId;
            }

            id = ViewIds.menu_keyframe;
            ImageView menuKeyframe = rootView.findViewById(id);
            if (menuKeyframe == null) {
                missingId = "menuKeyframe";
                break missingId;
            }

            id = ViewIds.menu_keyframe_container;
            FrameLayout menuKeyframeContainer = rootView.findViewById(id);
            if (menuKeyframeContainer == null) {
                missingId = "menuKeyframeContainer";
                break missingId;
            }

            id = ViewIds.menu_redo;
            ImageView menuRedo = rootView.findViewById(id);
            if (menuRedo == null) {
                missingId = "menuRedo";
                break missingId;
            }

            id = ViewIds.menu_undo;
            ImageView menuUndo = rootView.findViewById(id);
            if (menuUndo == null) {
                missingId = "menuUndo";
                break missingId;
            }

            id = ViewIds.playBtn;
            ImageView playBtn = rootView.findViewById(id);
            if (playBtn == null) {
                missingId = "playBtn";
                break missingId;
            }

            id = ViewIds.totalTime;
            TextView totalTime = rootView.findViewById(id);
            if (totalTime == null) {
                missingId = "totalTime";
                break missingId;
            }

            // The cast is the last step; a root of another type throws a ClassCastException
            // instead of a missing-view error.
            return new PlaybackBarBinding((ConstraintLayout) rootView, currentProgress, divider,
                    menuGroup, menuKeyframe, menuKeyframeContainer, menuRedo, menuUndo, playBtn,
                    totalTime);
        }
        // Example: if menu_redo is absent, the message is "Missing required view with ID:
        // menuRedo", and menu_undo, playBtn and totalTime are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
