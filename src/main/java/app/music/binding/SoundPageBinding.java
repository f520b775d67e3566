/*
 * Wraps the views of the sound page layout in one object with a typed field for each child it
 * needs. Either inflate overload inflates the layout and hands the root to bind, which looks up
 * each child by id in a fixed order. The first child not found stops the lookup with a
 * NullPointerException that names its field. The no-network child gets its own nested
 * MusicNoNetworkBinding, and the root must be a ConstraintLayout.
 */
package app.music.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.libui.pag.TavPAGView;

import app.resources.LayoutIds;
import app.download.ui.R;

public final class SoundPageBinding {
  /**
   * Root of the inflated layout, also returned by getRoot.
   */
  public final ConstraintLayout rootView;

  public final View cover;

  public final TavPAGView loading;

  public final MusicNoNetworkBinding noNetLayout;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView soundList;

  public SoundPageBinding(ConstraintLayout rootView, View cover,
      TavPAGView loading, MusicNoNetworkBinding noNetLayout,
      SmartRefreshLayout refreshLayout, RecyclerView soundList) {
    this.rootView = rootView;
    this.cover = cover;
    this.loading = loading;
    this.noNetLayout = noNetLayout;
    this.refreshLayout = refreshLayout;
    this.soundList = soundList;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SoundPageBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static SoundPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than the parent, so bind
    // receives the right view. The root is then added by hand; if attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(LayoutIds.sound_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SoundPageBinding bind(View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves the name of the failing view for the
    // throw below. For example, if refresh_layout is absent, the message reads "Missing required
    // view with ID: refreshLayout".
    missingId: {
      missingId = "cover";
      View cover = rootView.findViewById(R.id.cover);
      if (cover == null) {
        break missingId;
      }

      missingId = "loading";
      TavPAGView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "noNetLayout";
      View noNetLayout = rootView.findViewById(R.id.no_net_layout);
      if (noNetLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can fail on that layout's children.
      MusicNoNetworkBinding binding_noNetLayout = MusicNoNetworkBinding.bind(noNetLayout);

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "soundList";
      RecyclerView soundList = rootView.findViewById(R.id.sound_list);
      if (soundList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new SoundPageBinding((ConstraintLayout) rootView, cover, loading, binding_noNetLayout,
          refreshLayout, soundList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
