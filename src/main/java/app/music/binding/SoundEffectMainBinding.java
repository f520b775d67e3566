/*
 * Binds the sound effect main layout into typed fields and turns its included no-network section
 * into a nested MusicNoNetworkBinding. inflate builds the layout and forwards its root to bind.
 * bind makes seven lookups in order and stops at the first absent one with a NullPointerException
 * naming it. The nested binding is created as soon as its view is found, so its own checks run
 * before the later lookups.
 */
package app.music.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tencent.libui.pag.TavPAGView;
import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.libui.widget.tabs.TavTabLayout;

import app.resources.LayoutIds;
import app.music.ViewIds;

public final class SoundEffectMainBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final TavPAGView loading;

  @NonNull
  public final MusicNoNetworkBinding noNetLayout;

  @NonNull
  public final ViewPager soundPager;

  @NonNull
  public final TavTabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * topPanel is required by bind and passed in here, but no field stores it.
   */
  public SoundEffectMainBinding(@NonNull ConstraintLayout rootView, @NonNull View cover,
      @NonNull TavPAGView loading, @NonNull MusicNoNetworkBinding noNetLayout,
      @NonNull ViewPager soundPager, @NonNull TavTabLayout tabLayout,
      @NonNull CommonTitleBar titleBar, @NonNull AppCompatTextView topPanel) {
    this.rootView = rootView;
    this.cover = cover;
    this.loading = loading;
    this.noNetLayout = noNetLayout;
    this.soundPager = soundPager;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundEffectMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundEffectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root, and parent supplies only layout
    // parameters. The attach, if requested, happens on the next lines.
    View root = inflater.inflate(LayoutIds.activity_sound_effect_main, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // must pass a parent whenever they attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundEffectMainBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "cover";
      View cover = rootView.findViewById(ViewIds.cover);
      if (cover == null) {
        break missingId;
      }

      missingId = "loading";
      TavPAGView loading = rootView.findViewById(ViewIds.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "noNetLayout";
      View noNetLayout = rootView.findViewById(ViewIds.no_net_layout);
      if (noNetLayout == null) {
        break missingId;
      }
      // MusicNoNetworkBinding.bind casts the found view to LinearLayout and requires its
      // music_no_network child. A no_net_layout of another type fails here with
      // ClassCastException, and a missing image fails with a message naming musicNoNetwork. The
      // soundPager lookup and those after it do not run in either case.
      MusicNoNetworkBinding binding_noNetLayout = MusicNoNetworkBinding.bind(noNetLayout);

      missingId = "soundPager";
      ViewPager soundPager = rootView.findViewById(ViewIds.sound_pager);
      if (soundPager == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TavTabLayout tabLayout = rootView.findViewById(ViewIds.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "titleBar";
      CommonTitleBar titleBar = rootView.findViewById(ViewIds.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "topPanel";
      AppCompatTextView topPanel = rootView.findViewById(ViewIds.top_panel);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only after all seven lookups and the nested bind succeed, so the ConstraintLayout
      // cast is the last check that can fail.
      return new SoundEffectMainBinding((ConstraintLayout) rootView, cover, loading,
          binding_noNetLayout, soundPager, tabLayout, titleBar, topPanel);
    }
    // missingId names only the outer lookups; a failure inside the no-network layout throws from
    // the nested bind instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
