/*
 * Binds a view tree to a ConstraintLayout root and two required children. bind looks up both IDs
 * in order, throws a NullPointerException naming the first one missing, and otherwise casts the
 * root and builds the binding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.tavcut.timeline.widget.panel.TimelinePanel;

import app.edit.core.ViewIds;

public final class RecordPanelBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnRecord;

    @NonNull
    public final TimelinePanel timelinePanel;

    /**
     * No checks happen here; only bind ensures that both children exist.
     */
    public RecordPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnRecord,
            @NonNull TimelinePanel timelinePanel) {
        this.rootView = rootView;
        this.btnRecord = btnRecord;
        this.timelinePanel = timelinePanel;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RecordPanelBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its name.
        int id;
        String missingId;
        missingId: {
            id = ViewIds.btn_record;
            ImageView btnRecord = rootView.findViewById(id);
            if (btnRecord == null) {
                missingId = "btnRecord";
                break missingId;
            }

            id = ViewIds.timeline_panel;
            TimelinePanel timelinePanel = rootView.findViewById(id);
            if (timelinePanel == null) {
                missingId = "timelinePanel";
                break missingId;
            }

            // Runs only after both lookups succeed; a root that is not a ConstraintLayout throws a
            // ClassCastException.
            return new RecordPanelBinding((ConstraintLayout) rootView, btnRecord, timelinePanel);
        }
        // Example: if btn_record is missing, this throws "Missing required view with ID:
        // btnRecord" without looking up timeline_panel.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
