/*
 * Gives typed, final access to the views of an inflated actor-list dialog: a close icon, a list,
 * and three texts for done, reset and title. The static bind method looks up each child of a given
 * root by resource ID and stops at the first one that is absent. Only when every child is found
 * does it build the holder, whose getRoot returns the root it was given. Nothing changes after
 * construction, so one instance can last as long as its views.
 */
package app.picker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.IdRes;

public final class ActorListDialogBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView ivActorListClose;
    @NonNull public final RecyclerView rvMaterialGroupActor;
    @NonNull public final TextView tvActorListDone;
    @NonNull public final TextView tvActorListReset;
    @NonNull public final TextView tvActorListTitle;

    public ActorListDialogBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivActorListClose,
            @NonNull LinearLayout llActorListBtnContainer,
            @NonNull RecyclerView rvMaterialGroupActor,
            @NonNull TextView tvActorListDone,
            @NonNull TextView tvActorListReset,
            @NonNull TextView tvActorListTitle) {
        this.root = root;
        this.ivActorListClose = ivActorListClose;
        this.rvMaterialGroupActor = rvMaterialGroupActor;
        this.tvActorListDone = tvActorListDone;
        this.tvActorListReset = tvActorListReset;
        this.tvActorListTitle = tvActorListTitle;
    }

    @NonNull public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be the top of this layout. findViewById searches the view and its descendants,
     * so passing an inner view would miss its siblings and fail.
     */
    @NonNull public static ActorListDialogBinding bind(@NonNull View rootView) {
        ImageView ivActorListClose;
        LinearLayout llActorListBtnContainer;
        RecyclerView rvMaterialGroupActor;
        TextView tvActorListDone;
        TextView tvActorListReset;
        TextView tvActorListTitle;
        // Holds the ID name of the view currently being looked up
        String missingId;

        // Each break jumps past the return to the throw. missingId is set before every lookup, so
        // if the close icon is found but the list is not, the message ends in rvMaterialGroupActor
        // and the remaining lookups never run.
        error: {
            missingId = "ivActorListClose";
            ivActorListClose = rootView.findViewById(IdRes.iv_actor_list_close);
            if (ivActorListClose == null) break error;
            missingId = "llActorListBtnContainer";
            llActorListBtnContainer = rootView.findViewById(IdRes.ll_actor_list_btn_container);
            if (llActorListBtnContainer == null) break error;
            missingId = "rvMaterialGroupActor";
            rvMaterialGroupActor = rootView.findViewById(IdRes.rv_material_group_actor);
            if (rvMaterialGroupActor == null) break error;
            missingId = "tvActorListDone";
            tvActorListDone = rootView.findViewById(IdRes.tv_actor_list_done);
            if (tvActorListDone == null) break error;
            missingId = "tvActorListReset";
            tvActorListReset = rootView.findViewById(IdRes.tv_actor_list_reset);
            if (tvActorListReset == null) break error;
            missingId = "tvActorListTitle";
            tvActorListTitle = rootView.findViewById(IdRes.tv_actor_list_title);
            if (tvActorListTitle == null) break error;
            // A root that is not a ConstraintLayout throws ClassCastException here instead of the
            // NullPointerException below.
            return new ActorListDialogBinding((ConstraintLayout) rootView, ivActorListClose, llActorListBtnContainer, rvMaterialGroupActor, tvActorListDone, tvActorListReset, tvActorListTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
