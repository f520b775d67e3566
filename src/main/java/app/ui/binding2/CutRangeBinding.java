/*
 * Binds the six child views of a cut range layout: the timeline panel, frame view, player control,
 * pointer, shade and tag container. There is no inflate here, so callers supply a view that is
 * already inflated. bind resolves each child by ID in order and throws NullPointerException naming
 * the first one it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.tavcut.timeline.widget.panel.TimelinePanel;
import com.tencent.tavcut.timeline.widget.videotrack.TopTagViewContainerView;
import com.tencent.videocut.base.edit.cut.view.range.PointerView;
import com.tencent.videocut.base.edit.cut.view.range.RoundRectView;
import com.tencent.videocut.base.edit.cut.view.range.ShadeView;

import app.res4.IdRes;

public final class CutRangeBinding {

    @NonNull
    public final TimelinePanel frameList;

    @NonNull
    public final RoundRectView frameView;

    @NonNull
    public final ImageView playerController;

    @NonNull
    public final PointerView pointerView;

    @NonNull
    public final ShadeView shadeView;

    @NonNull
    public final TopTagViewContainerView tagView;

    /**
     * Keeps only the six child views as fields, and the binding offers no accessor for the root.
     */
    public CutRangeBinding(
            @NonNull View rootView,
            @NonNull TimelinePanel frameList,
            @NonNull RoundRectView frameView,
            @NonNull ImageView playerController,
            @NonNull PointerView pointerView,
            @NonNull ShadeView shadeView,
            @NonNull TopTagViewContainerView tagView) {
        this.frameList = frameList;
        this.frameView = frameView;
        this.playerController = playerController;
        this.pointerView = pointerView;
        this.shadeView = shadeView;
        this.tagView = tagView;
    }

    @NonNull
    public static CutRangeBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set before each lookup, so the break carries the name of the view that was
        // not found; frameList is checked first and tagView last.
        missingId: {
            missingId = "frameList";
            TimelinePanel frameList = rootView.findViewById(IdRes.frame_list);
            if (frameList == null) {
                break missingId;
            }

            missingId = "frameView";
            RoundRectView frameView = rootView.findViewById(IdRes.frame_view);
            if (frameView == null) {
                break missingId;
            }

            missingId = "playerController";
            ImageView playerController = rootView.findViewById(IdRes.player_controller);
            if (playerController == null) {
                break missingId;
            }

            missingId = "pointerView";
            PointerView pointerView = rootView.findViewById(IdRes.pointer_view);
            if (pointerView == null) {
                break missingId;
            }

            missingId = "shadeView";
            ShadeView shadeView = rootView.findViewById(IdRes.shade_view);
            if (shadeView == null) {
                break missingId;
            }

            missingId = "tagView";
            TopTagViewContainerView tagView = rootView.findViewById(IdRes.tag_view);
            if (tagView == null) {
                break missingId;
            }

            // rootView is passed on without a cast, so any View subclass that contains these IDs
            // can serve as the root.
            return new CutRangeBinding(rootView, frameList, frameView, playerController, pointerView, shadeView,
                    tagView);
        }
        // For example, if frameList and frameView are found but playerController is not, the
        // message ends in "playerController".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
