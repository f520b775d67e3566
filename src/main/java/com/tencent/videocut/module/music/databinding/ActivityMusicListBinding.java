/*
 * Binds the music list page. inflate() builds the layout with no parent, and the private
 * constructor looks up each child view once into a public final field that callers read directly.
 * getRoot() returns the ConstraintLayout root for the caller to attach.
 */
package com.tencent.videocut.module.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.libui.pag.TavPAGView;
import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.vcut.R;

import app.music.binding.MusicNoNetworkBinding;

/**
 * Holds the views of the music list page (activity_music_list).
 */
public final class ActivityMusicListBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final CommonTitleBar titleBar;
  @NonNull
  public final TextView topPanel;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView musicRecyclerView;
  @NonNull
  public final View musicLoadingCover;
  @NonNull
  public final MusicNoNetworkBinding noNetLayout;
  @NonNull
  public final TavPAGView musicLoading;

  /**
   * Each field takes whatever findViewById returns from the root's subtree, and no presence check
   * is made before storing.
   */
  private ActivityMusicListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    titleBar = rootView.findViewById(R.id.title_bar);
    topPanel = rootView.findViewById(R.id.top_panel);
    refreshLayout = rootView.findViewById(R.id.refresh_layout);
    musicRecyclerView = rootView.findViewById(R.id.music_recycler_view);
    musicLoadingCover = rootView.findViewById(R.id.music_loading_cover);
    // The no-network area is wrapped in its own binding, so its children are reached through
    // noNetLayout rather than through this class.
    noNetLayout = MusicNoNetworkBinding.bind(rootView.findViewById(R.id.no_net_layout));
    musicLoading = rootView.findViewById(R.id.music_loading);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and returned unattached; the cast throws
    // ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityMusicListBinding(
        (ConstraintLayout) inflater.inflate(R.layout.activity_music_list, null, false));
  }
}
