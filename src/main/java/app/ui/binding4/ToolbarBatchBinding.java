/*
 * Binds a batch-editing toolbar layout rooted at a ConstraintLayout. It holds a timeline panel, a
 * text RecyclerView, loading and empty-state containers, and delete, multi-select, select-all and
 * confirm controls. bind checks twenty-five child ids in a fixed order and aborts at the first one
 * missing with a NullPointerException that carries its name. The view at tool_container is itself
 * a nested layout and is turned into a PlaybackBarBinding before the outer binding is built. All
 * looked-up views go to a single constructor whose argument order follows the lookup order.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.core.ViewIds;
import com.tencent.libui.iconlist.online.LoadingView;
import com.tencent.tavcut.timeline.widget.panel.TimelinePanel;

public final class ToolbarBatchBinding {
    /**
     * The same view passed to bind, after the cast; getRootView returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout deleteContainer;

    @NonNull
    public final ConstraintLayout emptyContainer;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivMultiple;

    @NonNull
    public final ImageView ivOk;

    @NonNull
    public final ConstraintLayout loadingContainer;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ConstraintLayout multipleContainer;

    @NonNull
    public final ConstraintLayout okContainer;

    /**
     * Found under id panel_timeline; when it is absent, it is reported as "panelTimeline" rather
     * than by this field's name.
     */
    @NonNull
    public final TimelinePanel timelinePanel;

    /**
     * Found under id rv_text and reported as "rvText" when missing.
     */
    @NonNull
    public final RecyclerView textList;

    @NonNull
    public final ConstraintLayout selectEmptyContainer;

    /**
     * Holds a binding, not a View. bind resolves the tool_container view and hands it to
     * PlaybackBarBinding.bind, so the children of that view are reached through this object.
     */
    @NonNull
    public final PlaybackBarBinding toolContainer;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvMultiple;

    /**
     * All twenty-six parameters are positional, and many share a type: eight ConstraintLayout,
     * seven TextView and six ImageView. Swapping two arguments of the same type compiles without
     * error, so keep this list and the call in bind in the same order.
     */
    public ToolbarBatchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout deleteContainer, @NonNull View divider,
            @NonNull ConstraintLayout emptyContainer, @NonNull TextView emptyText,
            @NonNull ImageView emptyView, @NonNull ImageView imgBack, @NonNull ImageView ivDelete,
            @NonNull ImageView ivMultiple, @NonNull ImageView ivOk, @NonNull ImageView ivSelectAll,
            @NonNull ConstraintLayout layoutOperate, @NonNull ConstraintLayout loadingContainer,
            @NonNull TextView loadingText, @NonNull LoadingView loadingView,
            @NonNull ConstraintLayout multipleContainer, @NonNull ConstraintLayout okContainer,
            @NonNull TimelinePanel timelinePanel, @NonNull RecyclerView textList,
            @NonNull ConstraintLayout selectEmptyContainer, @NonNull PlaybackBarBinding toolContainer,
            @NonNull TextView tvDelete, @NonNull TextView tvFinish, @NonNull TextView tvMultiple,
            @NonNull TextView tvOk, @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.deleteContainer = deleteContainer;
        this.emptyContainer = emptyContainer;
        this.imgBack = imgBack;
        this.ivDelete = ivDelete;
        this.ivMultiple = ivMultiple;
        this.ivOk = ivOk;
        this.loadingContainer = loadingContainer;
        this.loadingView = loadingView;
        this.multipleContainer = multipleContainer;
        this.okContainer = okContainer;
        this.timelinePanel = timelinePanel;
        this.textList = textList;
        this.selectEmptyContainer = selectEmptyContainer;
        this.toolContainer = toolContainer;
        this.tvDelete = tvDelete;
        this.tvFinish = tvFinish;
        this.tvMultiple = tvMultiple;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ToolbarBatchBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = ViewIds.delete_container;
            ConstraintLayout deleteContainer = rootView.findViewById(id);
            if (deleteContainer == null) {
                missingId = "deleteContainer";
                break missingId;
            }

            // Checked only as a plain View, so any view type under this id satisfies the lookup.
            id = ViewIds.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                missingId = "divider";
                break missingId;
            }

            id = ViewIds.empty_container;
            ConstraintLayout emptyContainer = rootView.findViewById(id);
            if (emptyContainer == null) {
                missingId = "emptyContainer";
                break missingId;
            }

            id = ViewIds.empty_text;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                missingId = "emptyText";
                break missingId;
            }

            id = ViewIds.empty_view;
            ImageView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                missingId = "emptyView";
                break missingId;
            }

            id = ViewIds.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                missingId = "imgBack";
                break missingId;
            }

            id = ViewIds.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                missingId = "ivDelete";
                break missingId;
            }

            id = ViewIds.iv_multiple;
            ImageView ivMultiple = rootView.findViewById(id);
            if (ivMultiple == null) {
                missingId = "ivMultiple";
                break missingId;
            }

            id = ViewIds.iv_ok;
            ImageView ivOk = rootView.findViewById(id);
            if (ivOk == null) {
                missingId = "ivOk";
                break missingId;
            }

            id = ViewIds.iv_select_all;
            ImageView ivSelectAll = rootView.findViewById(id);
            if (ivSelectAll == null) {
                missingId = "ivSelectAll";
                break missingId;
            }

            id = ViewIds.layout_operate;
            ConstraintLayout layoutOperate = rootView.findViewById(id);
            if (layoutOperate == null) {
                missingId = "layoutOperate";
                break missingId;
            }

            id = ViewIds.loading_container;
            ConstraintLayout loadingContainer = rootView.findViewById(id);
            if (loadingContainer == null) {
                missingId = "loadingContainer";
                break missingId;
            }

            id = ViewIds.loading_text;
            TextView loadingText = rootView.findViewById(id);
            if (loadingText == null) {
                missingId = "loadingText";
                break missingId;
            }

            id = ViewIds.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                missingId = "loadingView";
                break missingId;
            }

            id = ViewIds.multiple_container;
            ConstraintLayout multipleContainer = rootView.findViewById(id);
            if (multipleContainer == null) {
                missingId = "multipleContainer";
                break missingId;
            }

            id = ViewIds.ok_container;
            ConstraintLayout okContainer = rootView.findViewById(id);
            if (okContainer == null) {
                missingId = "okContainer";
                break missingId;
            }

            id = ViewIds.panel_timeline;
            TimelinePanel timelinePanel = rootView.findViewById(id);
            if (timelinePanel == null) {
                missingId = "panelTimeline";
                break missingId;
            }

            id = ViewIds.rv_text;
            RecyclerView textList = rootView.findViewById(id);
            if (textList == null) {
                missingId = "rvText";
                break missingId;
            }

            id = ViewIds.select_empty_container;
            ConstraintLayout selectEmptyContainer = rootView.findViewById(id);
            if (selectEmptyContainer == null) {
                missingId = "selectEmptyContainer";
                break missingId;
            }

            // Looked up as a plain View because it becomes a nested binding rather than being
            // stored directly.
            id = ViewIds.tool_container;
            View toolContainer = rootView.findViewById(id);
            if (toolContainer == null) {
                missingId = "toolContainer";
                break missingId;
            }
            // Runs only after the null check, so PlaybackBarBinding.bind never receives null. An
            // exception thrown inside it is not caught here and leaves this method as is.
            PlaybackBarBinding binding_toolContainer = PlaybackBarBinding.bind(toolContainer);

            // Lookups continue after the nested binding is built, so a missing tv_delete still
            // fails the whole bind, and the PlaybackBarBinding just created is discarded.
            id = ViewIds.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                missingId = "tvDelete";
                break missingId;
            }

            id = ViewIds.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                missingId = "tvFinish";
                break missingId;
            }

            id = ViewIds.tv_multiple;
            TextView tvMultiple = rootView.findViewById(id);
            if (tvMultiple == null) {
                missingId = "tvMultiple";
                break missingId;
            }

            id = ViewIds.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                missingId = "tvOk";
                break missingId;
            }

            id = ViewIds.tv_select_all;
            TextView tvSelectAll = rootView.findViewById(id);
            if (tvSelectAll == null) {
                missingId = "tvSelectAll";
                break missingId;
            }

            // The root is cast only after all twenty-five lookups have succeeded. A root that is
            // not a ConstraintLayout then fails with ClassCastException.
            return new ToolbarBatchBinding((ConstraintLayout) rootView, deleteContainer, divider,
                emptyContainer, emptyText, emptyView, imgBack, ivDelete, ivMultiple, ivOk,
                ivSelectAll, layoutOperate, loadingContainer, loadingText, loadingView,
                multipleContainer, okContainer, timelinePanel, textList, selectEmptyContainer,
                binding_toolContainer, tvDelete, tvFinish, tvMultiple, tvOk, tvSelectAll);
        }
        // missingId is assigned on every path that reaches here, so concat never sees an unset
        // value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
