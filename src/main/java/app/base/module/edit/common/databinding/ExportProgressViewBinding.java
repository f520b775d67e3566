/*
 * Binds export_progress_view: inflate inflates the layout detached, adds its root to parent only
 * when asked, then passes it to bind. bind looks up the six child views by id and throws
 * NullPointerException naming the first one absent, in field order. Otherwise it casts the root
 * and wraps everything in a binding whose fields never hold null.
 */
package app.base.module.edit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.tencent.vcut.R;

/**
 * View binding of export_progress_view.xml.
 */
public final class ExportProgressViewBinding {

    private final ConstraintLayout rootView;

    public final Group groupExportProgress;

    public final ImageView ivExportCover;

    public final ImageView ivIndicator;

    public final TextView tvExportProgress;

    public final View viewShader;

    public final View viewTrack;

    private ExportProgressViewBinding(ConstraintLayout rootView, Group groupExportProgress, ImageView ivExportCover,
            ImageView ivIndicator, TextView tvExportProgress, View viewShader, View viewTrack) {
        this.rootView = rootView;
        this.groupExportProgress = groupExportProgress;
        this.ivExportCover = ivExportCover;
        this.ivIndicator = ivIndicator;
        this.tvExportProgress = tvExportProgress;
        this.viewShader = viewShader;
        this.viewTrack = viewTrack;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ExportProgressViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the layout's own root rather than parent,
        // which is what bind must receive.
        View root = inflater.inflate(R.layout.export_progress_view, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExportProgressViewBinding bind(View rootView) {
        Group groupExportProgress = rootView.findViewById(R.id.group_export_progress);
        ImageView ivExportCover = rootView.findViewById(R.id.iv_export_cover);
        ImageView ivIndicator = rootView.findViewById(R.id.iv_indicator);
        TextView tvExportProgress = rootView.findViewById(R.id.tv_export_progress);
        View viewShader = rootView.findViewById(R.id.view_shader);
        View viewTrack = rootView.findViewById(R.id.view_track);
        // Every lookup runs before this check, so only the first absent view is named; with
        // ivIndicator and viewTrack both missing, the message names ivIndicator.
        String missingId = groupExportProgress == null ? "groupExportProgress"
                : ivExportCover == null ? "ivExportCover"
                : ivIndicator == null ? "ivIndicator"
                : tvExportProgress == null ? "tvExportProgress"
                : viewShader == null ? "viewShader"
                : viewTrack == null ? "viewTrack" : null;
        if (missingId != null) {
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Throws ClassCastException when the root is not a ConstraintLayout.
        return new ExportProgressViewBinding((ConstraintLayout) rootView, groupExportProgress, ivExportCover,
                ivIndicator, tvExportProgress, viewShader, viewTrack);
    }
}
