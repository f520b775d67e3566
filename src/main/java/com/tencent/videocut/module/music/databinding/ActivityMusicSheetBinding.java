/*
 * Binds the music sheet page. inflate() builds the layout with no parent, and the private
 * constructor resolves each child view once into a public final field that callers use directly.
 * getRoot() hands back the CoordinatorLayout root for the caller to attach.
 */
package com.tencent.videocut.module.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.vcut.R;

/**
 * Holds the views of the music sheet page (activity_music_sheet).
 */
public final class ActivityMusicSheetBinding {
  @NonNull
  public final CoordinatorLayout rootView;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final ImageView sheetCover;
  @NonNull
  public final TextView sheetTitle;
  @NonNull
  public final TextView sheetDesc;
  @NonNull
  public final View fadingBackground;
  @NonNull
  public final View fadingToolbar;
  @NonNull
  public final TextView toolbarTitle;
  @NonNull
  public final ImageView backButton;

  /**
   * Lookups search the whole subtree in field order, and nothing is checked, so a view absent from
   * the layout leaves its field null.
   */
  private ActivityMusicSheetBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    appBar = rootView.findViewById(R.id.app_bar);
    sheetCover = rootView.findViewById(R.id.sheet_cover);
    sheetTitle = rootView.findViewById(R.id.sheet_title);
    sheetDesc = rootView.findViewById(R.id.sheet_desc);
    fadingBackground = rootView.findViewById(R.id.fading_background);
    fadingToolbar = rootView.findViewById(R.id.fading_toolbar);
    toolbarTitle = rootView.findViewById(R.id.toolbar_title);
    backButton = rootView.findViewById(R.id.back_button);
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast requires the layout's root to be a CoordinatorLayout, else ClassCastException; with
    // no parent given, the root comes back unattached.
    return new ActivityMusicSheetBinding(
        (CoordinatorLayout) inflater.inflate(R.layout.activity_music_sheet, null, false));
  }
}
