/*
 * Wraps the views of an album picker screen so callers reach them as typed final fields instead of
 * repeated lookups. The static bind method searches a given root for each required child by
 * resource id, in a fixed order, and stops at the first absent one by throwing a
 * NullPointerException that names it. Only when every lookup succeeds does it cast the root to
 * ConstraintLayout and pass the found views to the constructor, which stores the back button,
 * containers, album list views and pager.
 */
package app.picker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.IdRes;

import com.tencent.libui.viewpager.ControllableViewPager;
import com.tencent.videocut.picker.view.TouchCoordinateLayout;

public final class AlbumPickerBinding {
    public final ImageView backBtn;

    public final ConstraintLayout root;

    public final FrameLayout flMaterialGroupContainer;

    public final FrameLayout flSelectedMediaContainer;

    public final LinearLayout llAlbumList;

    public final RecyclerView rvAlbumList;

    public final ControllableViewPager vpPicker;

    /**
     * Stores the references it is given without checking them; bind is the path that makes sure
     * every argument is non-null before this runs.
     */
    public AlbumPickerBinding(ConstraintLayout root, ImageView backBtn,
        ConstraintLayout clMediaTop, FrameLayout flMaterialGroupContainer,
        FrameLayout flMaterialSearchContainer,
        FrameLayout flMediaTopFragmentContainer,
        FrameLayout flSelectedMediaContainer, View lineTitle,
        LinearLayout llAlbumList, ConstraintLayout mediaPickerContainer,
        RecyclerView rvAlbumList, TouchCoordinateLayout tlMediaContainer,
        ControllableViewPager vpPicker) {
        this.root = root;
        this.backBtn = backBtn;
        this.flMaterialGroupContainer = flMaterialGroupContainer;
        this.flSelectedMediaContainer = flSelectedMediaContainer;
        this.llAlbumList = llAlbumList;
        this.rvAlbumList = rvAlbumList;
        this.vpPicker = vpPicker;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Searches rootView's tree for each id, so rootView must be the inflated root of this layout.
     * It must also be a ConstraintLayout, or the final cast throws ClassCastException after all
     * lookups pass.
     */
    public static AlbumPickerBinding bind(View rootView) {
        ImageView backBtn;
        ConstraintLayout clMediaTop;
        FrameLayout flMaterialGroupContainer;
        FrameLayout flMaterialSearchContainer;
        FrameLayout flMediaTopFragmentContainer;
        FrameLayout flSelectedMediaContainer;
        LinearLayout llAlbumList;
        ConstraintLayout mediaPickerContainer;
        RecyclerView rvAlbumList;
        TouchCoordinateLayout tlMediaContainer;
        ControllableViewPager vpPicker;
        // Holds the resource id of the current lookup; each step assigns it before searching.
        int id;
        // Name of the view looked up last, reported if it is missing
        String missingId;
        // Every failed lookup breaks out of this labeled block to the throw below. The block ends
        // in a return, so the throw is reached only through a break, with missingId naming the
        // first absent view.
        missingId: {
            id = IdRes.backBtn;
            missingId = "backBtn";
            // findViewById infers its return type from the variable, so a view of the wrong class
            // under this id fails with ClassCastException rather than at the null check.
            backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = IdRes.cl_media_top;
            missingId = "clMediaTop";
            clMediaTop = rootView.findViewById(id);
            if (clMediaTop == null) {
                break missingId;
            }

            id = IdRes.fl_material_group_container;
            missingId = "flMaterialGroupContainer";
            flMaterialGroupContainer = rootView.findViewById(id);
            if (flMaterialGroupContainer == null) {
                break missingId;
            }

            id = IdRes.fl_material_search_container;
            missingId = "flMaterialSearchContainer";
            flMaterialSearchContainer = rootView.findViewById(id);
            if (flMaterialSearchContainer == null) {
                break missingId;
            }

            id = IdRes.fl_media_top_fragment_container;
            missingId = "flMediaTopFragmentContainer";
            flMediaTopFragmentContainer = rootView.findViewById(id);
            if (flMediaTopFragmentContainer == null) {
                break missingId;
            }

            id = IdRes.fl_selected_media_container;
            missingId = "flSelectedMediaContainer";
            flSelectedMediaContainer = rootView.findViewById(id);
            if (flSelectedMediaContainer == null) {
                break missingId;
            }

            id = IdRes.line_title;
            missingId = "lineTitle";
            // Kept local to the block because it is only passed to the constructor; the null check
            // still makes the layout require it.
            View lineTitle = rootView.findViewById(id);
            if (lineTitle == null) {
                break missingId;
            }

            id = IdRes.ll_album_list;
            missingId = "llAlbumList";
            llAlbumList = rootView.findViewById(id);
            if (llAlbumList == null) {
                break missingId;
            }

            id = IdRes.media_picker_container;
            missingId = "mediaPickerContainer";
            mediaPickerContainer = rootView.findViewById(id);
            if (mediaPickerContainer == null) {
                break missingId;
            }

            id = IdRes.rv_album_list;
            missingId = "rvAlbumList";
            rvAlbumList = rootView.findViewById(id);
            if (rvAlbumList == null) {
                break missingId;
            }

            id = IdRes.tl_media_container;
            missingId = "tlMediaContainer";
            tlMediaContainer = rootView.findViewById(id);
            if (tlMediaContainer == null) {
                break missingId;
            }

            id = IdRes.vp_picker;
            missingId = "vpPicker";
            vpPicker = rootView.findViewById(id);
            if (vpPicker == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. Several neighbours share
            // a type, such as the FrameLayouts, so a swap would compile and bind the wrong view.
            return new AlbumPickerBinding((ConstraintLayout) rootView, backBtn, clMediaTop,
                flMaterialGroupContainer, flMaterialSearchContainer, flMediaTopFragmentContainer,
                flSelectedMediaContainer, lineTitle, llAlbumList, mediaPickerContainer,
                rvAlbumList, tlMediaContainer, vpPicker);
        }
        // The message uses the name recorded just before the failing lookup; for example, a layout
        // without the pager yields "Missing required view with ID: vpPicker".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
