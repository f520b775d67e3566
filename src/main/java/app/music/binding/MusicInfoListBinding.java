/*
 * Binds the views of a music list layout by looking up each required child of a given root and
 * failing with the name of the first one that is absent. It offers only bind and keeps no root
 * field or getRoot, so callers must keep the root view themselves.
 */
package app.music.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.libui.recylcerview.ControllableRecyclerView;
import com.tencent.libui.widget.NetWorkStateView;

import app.edit.core.ViewIds;

public final class MusicInfoListBinding {
  @NonNull
  public final ControllableRecyclerView musicInfoList;

  @NonNull
  public final SmartRefreshLayout musicRefreshLayout;

  @NonNull
  public final NetWorkStateView noNetLayout;

  /**
   * rootView, space1 and space2 are accepted but not stored, so the binding exposes only the list,
   * the refresh layout and the network-state view.
   */
  public MusicInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControllableRecyclerView musicInfoList,
      @NonNull SmartRefreshLayout musicRefreshLayout, @NonNull NetWorkStateView noNetLayout,
      @NonNull Space space1, @NonNull Space space2) {
    this.musicInfoList = musicInfoList;
    this.musicRefreshLayout = musicRefreshLayout;
    this.noNetLayout = noNetLayout;
  }

  @NonNull
  public static MusicInfoListBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "musicInfoList";
      ControllableRecyclerView musicInfoList = rootView.findViewById(ViewIds.music_info_list);
      if (musicInfoList == null) {
        break missingId;
      }

      missingId = "musicRefreshLayout";
      SmartRefreshLayout musicRefreshLayout = rootView.findViewById(ViewIds.music_refresh_layout);
      if (musicRefreshLayout == null) {
        break missingId;
      }

      missingId = "noNetLayout";
      NetWorkStateView noNetLayout = rootView.findViewById(ViewIds.no_net_layout);
      if (noNetLayout == null) {
        break missingId;
      }

      missingId = "space1";
      Space space1 = rootView.findViewById(ViewIds.space_1);
      if (space1 == null) {
        break missingId;
      }

      missingId = "space2";
      Space space2 = rootView.findViewById(ViewIds.space_2);
      if (space2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast still runs although the root is not stored. A root of any other
      // type throws ClassCastException once all five lookups have passed.
      return new MusicInfoListBinding((ConstraintLayout) rootView, musicInfoList, musicRefreshLayout,
          noNetLayout, space1, space2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
