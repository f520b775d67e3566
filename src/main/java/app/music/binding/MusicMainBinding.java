/*
 * Binds the main music screen layout into typed fields, including an included sub-layout exposed
 * as its own MusicSearchBinding. inflate creates the layout and passes its root to bind. bind
 * checks each child in turn and builds the nested binding from the included view as soon as that
 * view is found. A missing view at either level stops the process with a NullPointerException that
 * names it. The outer root must be a ConstraintLayout.
 */
package app.music.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.CompoundDrawableEditText;
import com.tencent.libui.widget.NetWorkStateView;

import app.resources.LayoutIds;
import app.music.ViewIds;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public final class MusicMainBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final NetWorkStateView globalNoNetLayout;

  @NonNull
  public final VerticalTabLayout musicCategoryTabLayout;

  @NonNull
  public final MusicSearchBinding musicSearchLayout;

  @NonNull
  public final AppCompatTextView searchCancel;

  @NonNull
  public final CompoundDrawableEditText searchEdit;

  @NonNull
  public final View tablayoutRoundMark;

  /**
   * fragmentContainer is passed in and checked by bind but not stored, so a caller that needs that
   * container must look it up on the root.
   */
  public MusicMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull FrameLayout fragmentContainer, @NonNull NetWorkStateView globalNoNetLayout,
      @NonNull VerticalTabLayout musicCategoryTabLayout,
      @NonNull MusicSearchBinding musicSearchLayout, @NonNull AppCompatTextView searchCancel,
      @NonNull CompoundDrawableEditText searchEdit, @NonNull View tablayoutRoundMark) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.globalNoNetLayout = globalNoNetLayout;
    this.musicCategoryTabLayout = musicCategoryTabLayout;
    this.musicSearchLayout = musicSearchLayout;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
    this.tablayoutRoundMark = tablayoutRoundMark;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here lets parent supply layout parameters only. Attaching happens separately
    // below, so inflate keeps returning the new root.
    View root = inflater.inflate(LayoutIds.activity_music_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: back_btn, fragment_container, global_no_net_layout,
   * music_category_tab_layout, music_search_layout with its nested bind, then search_cancel,
   * search_edit and tablayout_round_mark.
   */
  @NonNull
  public static MusicMainBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "backBtn";
      ImageView backBtn = rootView.findViewById(ViewIds.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "fragmentContainer";
      FrameLayout fragmentContainer = rootView.findViewById(ViewIds.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      missingId = "globalNoNetLayout";
      NetWorkStateView globalNoNetLayout = rootView.findViewById(ViewIds.global_no_net_layout);
      if (globalNoNetLayout == null) {
        break missingId;
      }

      missingId = "musicCategoryTabLayout";
      VerticalTabLayout musicCategoryTabLayout = rootView.findViewById(ViewIds.music_category_tab_layout);
      if (musicCategoryTabLayout == null) {
        break missingId;
      }

      missingId = "musicSearchLayout";
      View musicSearchLayout = rootView.findViewById(ViewIds.music_search_layout);
      if (musicSearchLayout == null) {
        break missingId;
      }
      // The included view goes to MusicSearchBinding.bind, which casts it to ConstraintLayout and
      // checks its own seven children. If one is missing, the message names the inner view, for
      // example deleteRecent rather than musicSearchLayout, and the searchCancel lookup and those
      // after it never run.
      MusicSearchBinding binding_musicSearchLayout = MusicSearchBinding.bind(musicSearchLayout);

      missingId = "searchCancel";
      AppCompatTextView searchCancel = rootView.findViewById(ViewIds.search_cancel);
      if (searchCancel == null) {
        break missingId;
      }

      missingId = "searchEdit";
      CompoundDrawableEditText searchEdit = rootView.findViewById(ViewIds.search_edit);
      if (searchEdit == null) {
        break missingId;
      }

      missingId = "tablayoutRoundMark";
      View tablayoutRoundMark = rootView.findViewById(ViewIds.tablayout_round_mark);
      if (tablayoutRoundMark == null) {
        break missingId;
      }

      // The outer cast comes last, after every child lookup and the nested bind have succeeded, so
      // a wrong root type shows up only as ClassCastException here.
      return new MusicMainBinding((ConstraintLayout) rootView, backBtn, fragmentContainer,
          globalNoNetLayout, musicCategoryTabLayout, binding_musicSearchLayout, searchCancel,
          searchEdit, tablayoutRoundMark);
    }
    // missingId holds only outer names; failures inside the nested search layout throw from
    // MusicSearchBinding.bind instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
