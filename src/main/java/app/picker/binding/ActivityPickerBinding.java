/*
 * Holds direct references to the views of the picker activity layout so callers avoid repeated
 * lookups. inflate creates the view tree from LayoutRes.activity_picker, optionally adds it to a
 * parent, and hands the root to bind. bind finds each required child by ID and either builds the
 * binding or throws naming the first view that is absent. The fields are final, so a binding
 * always points at the views of the tree it was bound to.
 */
package app.picker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.IdRes;
import app.res4.LayoutRes;

import com.tencent.libui.viewpager.ControllableViewPager;
import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.videocut.picker.view.TouchCoordinateLayout;

public final class ActivityPickerBinding {
  public final RelativeLayout rootView;

  public final ConstraintLayout clPickerTop;

  public final FrameLayout flPreviewContainer;

  public final FrameLayout flSelectedMediaContainer;

  public final CommonTitleBar ivAlbumBack;

  public final LinearLayout llAlbumList;

  public final RecyclerView rvAlbumList;

  public final TouchCoordinateLayout tlMediaContainer;

  public final View tvAlbumSplit;

  public final ControllableViewPager vpPicker;

  /**
   * Called by bind with views already checked for null; building one directly skips that check, so
   * every argument should come from the same inflated tree.
   */
  public ActivityPickerBinding(RelativeLayout rootView, ConstraintLayout clPickerTop,
      FrameLayout flPreviewContainer, FrameLayout flSelectedMediaContainer,
      FrameLayout flTopFragmentContainer, CommonTitleBar ivAlbumBack, LinearLayout llAlbumList,
      RecyclerView rvAlbumList, TouchCoordinateLayout tlMediaContainer, View tvAlbumSplit,
      ControllableViewPager vpPicker) {
    this.rootView = rootView;
    this.clPickerTop = clPickerTop;
    this.flPreviewContainer = flPreviewContainer;
    this.flSelectedMediaContainer = flSelectedMediaContainer;
    this.ivAlbumBack = ivAlbumBack;
    this.llAlbumList = llAlbumList;
    this.rvAlbumList = rvAlbumList;
    this.tlMediaContainer = tlMediaContainer;
    this.tvAlbumSplit = tvAlbumSplit;
    this.vpPicker = vpPicker;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes in the XML have no container to be
   * resolved against.
   */
  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it returns the parent instead
    // of the new root; adding the view here keeps root pointing at the inflated layout for bind.
    View root = inflater.inflate(LayoutRes.activity_picker, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // Each failed lookup stores a name and breaks out of this labelled block to the throw; falling
    // through to the return means all ten lookups found a view.
    missingId: {
      // findViewById searches rootView and its descendants and yields null when no view has the
      // ID.
      ConstraintLayout clPickerTop = rootView.findViewById(IdRes.cl_picker_top);
      if (clPickerTop == null) {
        missingId = "clPickerTop";
        break missingId;
      }
      FrameLayout flPreviewContainer = rootView.findViewById(IdRes.fl_preview_container);
      if (flPreviewContainer == null) {
        missingId = "flPreviewContainer";
        break missingId;
      }
      FrameLayout flSelectedMediaContainer = rootView.findViewById(IdRes.fl_selected_media_container);
      if (flSelectedMediaContainer == null) {
        missingId = "flSelectedMediaContainer";
        break missingId;
      }
      // The bind fails when this view is absent too, although the binding keeps no field for it.
      FrameLayout flTopFragmentContainer = rootView.findViewById(IdRes.fl_top_fragment_container);
      if (flTopFragmentContainer == null) {
        missingId = "flTopFragmentContainer";
        break missingId;
      }
      CommonTitleBar ivAlbumBack = rootView.findViewById(IdRes.iv_album_back);
      if (ivAlbumBack == null) {
        missingId = "ivAlbumBack";
        break missingId;
      }
      LinearLayout llAlbumList = rootView.findViewById(IdRes.ll_album_list);
      if (llAlbumList == null) {
        missingId = "llAlbumList";
        break missingId;
      }
      RecyclerView rvAlbumList = rootView.findViewById(IdRes.rv_album_list);
      if (rvAlbumList == null) {
        missingId = "rvAlbumList";
        break missingId;
      }
      TouchCoordinateLayout tlMediaContainer = rootView.findViewById(IdRes.tl_media_container);
      if (tlMediaContainer == null) {
        missingId = "tlMediaContainer";
        break missingId;
      }
      View tvAlbumSplit = rootView.findViewById(IdRes.tv_album_split);
      if (tvAlbumSplit == null) {
        missingId = "tvAlbumSplit";
        break missingId;
      }
      ControllableViewPager vpPicker = rootView.findViewById(IdRes.vp_picker);
      if (vpPicker == null) {
        missingId = "vpPicker";
        break missingId;
      }
      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPickerBinding((RelativeLayout) rootView, clPickerTop, flPreviewContainer,
          flSelectedMediaContainer, flTopFragmentContainer, ivAlbumBack, llAlbumList, rvAlbumList,
          tlMediaContainer, tvAlbumSplit, vpPicker);
    }
    // Example: with iv_album_back absent, the message ends in "ivAlbumBack", and the four views
    // found before it are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
