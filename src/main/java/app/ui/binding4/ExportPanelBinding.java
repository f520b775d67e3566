/*
 * Binds an inflated view tree to typed fields for its six required children. Callers supply the
 * root to bind, which looks each child up by resource ID in order and stops at the first missing
 * one with a NullPointerException. When all six are found, it casts the root to ConstraintLayout
 * and stores every view in final fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.edit.core.ViewIds;

public final class ExportPanelBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnExport;

    @NonNull
    public final TextView resolutionDescription;

    @NonNull
    public final TextView saveDraftBtn;

    @NonNull
    public final ImageView selectBtn;

    @NonNull
    public final FrameLayout sizeLayout;

    @NonNull
    public final TextView tvExport;

    /**
     * Every argument is kept as a field; nothing here checks for null, so instances built outside
     * bind carry no presence guarantee.
     */
    public ExportPanelBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnExport,
            @NonNull TextView resolutionDescription, @NonNull TextView saveDraftBtn,
            @NonNull ImageView selectBtn, @NonNull FrameLayout sizeLayout,
            @NonNull TextView tvExport) {
        this.rootView = rootView;
        this.btnExport = btnExport;
        this.resolutionDescription = resolutionDescription;
        this.saveDraftBtn = saveDraftBtn;
        this.selectBtn = selectBtn;
        this.sizeLayout = sizeLayout;
        this.tvExport = tvExport;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ExportPanelBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its name.
        int id;
        String missingId;
        // A break from any check skips the return and goes straight to the throw below the block.
        missingId: {
            id = ViewIds.btn_export;
            FrameLayout btnExport = rootView.findViewById(id);
            if (btnExport == null) {
                missingId = "btnExport";
                break missingId;
            }

            id = ViewIds.resolution_description;
            TextView resolutionDescription = rootView.findViewById(id);
            if (resolutionDescription == null) {
                missingId = "resolutionDescription";
                break missingId;
            }

            id = ViewIds.save_draft_btn;
            TextView saveDraftBtn = rootView.findViewById(id);
            if (saveDraftBtn == null) {
                missingId = "saveDraftBtn";
                break missingId;
            }

            id = ViewIds.selectBtn;
            ImageView selectBtn = rootView.findViewById(id);
            if (selectBtn == null) {
                missingId = "selectBtn";
                break missingId;
            }

            // The error text uses the camel-case field name, here "sizeLayout", not necessarily
            // the resource ID's spelling; for example, btn_export is reported as "btnExport".
            id = ViewIds.sizeLayout;
            FrameLayout sizeLayout = rootView.findViewById(id);
            if (sizeLayout == null) {
                missingId = "sizeLayout";
                break missingId;
            }

            id = ViewIds.tv_export;
            TextView tvExport = rootView.findViewById(id);
            if (tvExport == null) {
                missingId = "tvExport";
                break missingId;
            }

            // The cast happens only after all children are found; a root that is not a
            // ConstraintLayout throws a ClassCastException here.
            return new ExportPanelBinding((ConstraintLayout) rootView, btnExport,
                    resolutionDescription, saveDraftBtn, selectBtn, sizeLayout, tvExport);
        }
        // Example: if save_draft_btn is missing, the message is "Missing required view with ID:
        // saveDraftBtn" and selectBtn, sizeLayout and tv_export are not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
