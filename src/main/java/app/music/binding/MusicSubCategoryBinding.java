/*
 * Binds a sub-category layout that holds a ViewPager2 and a TavTabLayout, either by inflating the
 * layout or by wrapping an existing root. bind requires both children and a ConstraintLayout root.
 * It throws a NullPointerException naming the first child it cannot find.
 */
package app.music.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.libui.widget.tabs.TavTabLayout;

import app.resources.LayoutIds;
import app.music.ViewIds;

public final class MusicSubCategoryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 musicListVp;

  @NonNull
  public final TavTabLayout musicSubcategoryTl;

  public MusicSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 musicListVp, @NonNull TavTabLayout musicSubcategoryTl) {
    this.rootView = rootView;
    this.musicListVp = musicListVp;
    this.musicSubcategoryTl = musicSubcategoryTl;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the new root, which bind needs. parent is used
    // only to build layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.fragment_music_sub_category_layout, parent, false);
    // Asking to attach with a null parent makes addView throw NullPointerException, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSubCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "musicListVp";
      ViewPager2 musicListVp = rootView.findViewById(ViewIds.music_list_vp);
      if (musicListVp == null) {
        break missingId;
      }

      missingId = "musicSubcategoryTl";
      TavTabLayout musicSubcategoryTl = rootView.findViewById(ViewIds.music_subcategory_tl);
      if (musicSubcategoryTl == null) {
        break missingId;
      }

      // Both lookups have passed by this point, so only the root's type can still fail here, as a
      // ClassCastException.
      return new MusicSubCategoryBinding((ConstraintLayout) rootView, musicListVp,
          musicSubcategoryTl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
