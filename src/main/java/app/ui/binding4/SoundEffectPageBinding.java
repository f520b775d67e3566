/*
 * Binds the sound-effect page layout: a ConstraintLayout root with a NetWorkStateView, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the layout detached, adds it to the
 * parent only when asked, and calls bind. bind looks up the three views in order and throws,
 * naming the first one absent. All three found views and the root are kept as fields.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.libui.widget.NetWorkStateView;

import app.resources.LayoutIds;
import app.edit.core.ViewIds;

public final class SoundEffectPageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetWorkStateView noNetLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView soundList;

  public SoundEffectPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetWorkStateView noNetLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView soundList) {
    this.rootView = rootView;
    this.noNetLayout = noNetLayout;
    this.refreshLayout = refreshLayout;
    this.soundList = soundList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundEffectPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so no parent layout params are generated and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundEffectPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds.sound_effect_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundEffectPageBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "noNetLayout";
      NetWorkStateView noNetLayout = (NetWorkStateView) rootView.findViewById(ViewIds.no_net_layout);
      if (noNetLayout == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // The cast throws ClassCastException if the view under this ID is not a SmartRefreshLayout;
      // only a null result gives the missing-ID message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(ViewIds.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "soundList";
      RecyclerView soundList = (RecyclerView) rootView.findViewById(ViewIds.sound_list);
      if (soundList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, even after all three lookups
      // succeeded.
      return new SoundEffectPageBinding((ConstraintLayout) rootView, noNetLayout, refreshLayout,
          soundList);
    }
    // Example: a layout without the refresh layout fails with "refreshLayout", and soundList is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
