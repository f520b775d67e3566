/*
 * Binds the add-clip button, reorder list, timeline panel and track icon container of the timeline
 * layout from a root that is already inflated, and that root must be a ConstraintLayout. bind also
 * requires the two guidelines line1 and line2 to be present: the lookup chain fails on them just
 * as on any other view, so a layout without them can't be bound.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.tencent.tavcut.timeline.reorder.ReorderContainerView;
import com.tencent.tavcut.timeline.widget.panel.TimelinePanel;
import com.tencent.videocut.module.edit.main.timeline.view.TrackIconRelativeLayout;

import app.edit.core.ViewIds;

public final class TimelineBinding {
    public final ImageView addClipButton;
    public final ReorderContainerView reorderClipList;
    public final ConstraintLayout root;
    public final TimelinePanel timelinePanel;
    public final TrackIconRelativeLayout trackIconContainer;

    public TimelineBinding(ConstraintLayout root, ImageView addClipButton, Guideline line1, Guideline line2, ReorderContainerView reorderClipList, TimelinePanel timelinePanel, TrackIconRelativeLayout trackIconContainer) {
        this.root = root;
        this.addClipButton = addClipButton;
        this.reorderClipList = reorderClipList;
        this.timelinePanel = timelinePanel;
        this.trackIconContainer = trackIconContainer;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Six lookups run in order; the first null stops the rest and its ID name goes into the
     * NullPointerException, so an absent line2 gives "Missing required view with ID: line2".
     */
    public static TimelineBinding bind(View rootView) {
        String missingId;
        ImageView addClipButton = rootView.findViewById(ViewIds.iv_add_clip);
        if (addClipButton != null) {
            Guideline line1 = rootView.findViewById(ViewIds.line1);
            if (line1 != null) {
                Guideline line2 = rootView.findViewById(ViewIds.line2);
                if (line2 != null) {
                    ReorderContainerView reorderClipList = rootView.findViewById(ViewIds.reorder_clip_list);
                    if (reorderClipList != null) {
                        // The panel is found under view_scale_layout, so a missing panel is
                        // reported as "viewScaleLayout", not "timelinePanel".
                        TimelinePanel timelinePanel = rootView.findViewById(ViewIds.view_scale_layout);
                        if (timelinePanel != null) {
                            TrackIconRelativeLayout trackIconContainer = rootView.findViewById(ViewIds.view_track_icon_container);
                            if (trackIconContainer != null) {
                                // The cast to ConstraintLayout happens after all lookups pass, so
                                // a wrong root type surfaces as ClassCastException only when every
                                // child exists.
                                return new TimelineBinding((ConstraintLayout) rootView, addClipButton, line1, line2, reorderClipList, timelinePanel, trackIconContainer);
                            }
                            missingId = "viewTrackIconContainer";
                        } else {
                            missingId = "viewScaleLayout";
                        }
                    } else {
                        missingId = "reorderClipList";
                    }
                } else {
                    missingId = "line2";
                }
            } else {
                missingId = "line1";
            }
        } else {
            // The add-clip button uses the ID iv_add_clip, which is why the message says
            // "ivAddClip".
            missingId = "ivAddClip";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
