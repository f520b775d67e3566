/*
 * Binds the sound panel, whose root is a SlidingUpLayout, to typed references for its header,
 * search box, tabs, pager, no-network view and a nested search-results binding. bind searches the
 * given root for fourteen ids in a fixed order and stops at the first missing one, throwing a
 * NullPointerException with that view's name. The search-results area is wrapped by
 * SearchResultsBinding.bind as part of the same pass. There is no inflate method here, so callers
 * pass an already inflated root.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import app.edit.core.ViewIds;
import com.tencent.libui.widget.CompoundDrawableEditText;
import com.tencent.libui.widget.NetWorkStateView;
import com.tencent.libui.widget.SlidingUpLayout;
import com.tencent.libui.widget.tabs.TavTabLayout;

public final class SoundPanelBinding {
  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView ivMiniBar;

  @NonNull
  public final ImageView ivSoundConfirm;

  @NonNull
  public final NetWorkStateView noNetLayout;

  @NonNull
  public final ImageView scrollContain;

  @NonNull
  public final AppCompatTextView searchCancel;

  @NonNull
  public final CompoundDrawableEditText searchEdit;

  @NonNull
  public final ViewPager soundPager;

  /**
   * This is a nested binding over the search-results subtree. It is built from the view with the
   * sound search layout id rather than kept as a plain View.
   */
  @NonNull
  public final SearchResultsBinding soundSearchLayout;

  @NonNull
  public final TavTabLayout tabLayout;

  @NonNull
  public final AppBarLayout topBar;

  public SoundPanelBinding(@NonNull SlidingUpLayout rootView, @NonNull View divideLine,
      @NonNull ConstraintLayout dragView, @NonNull ImageView ivMiniBar,
      @NonNull ImageView ivSoundConfirm, @NonNull NetWorkStateView noNetLayout,
      @NonNull ImageView scrollContain, @NonNull AppCompatTextView searchCancel,
      @NonNull CompoundDrawableEditText searchEdit, @NonNull SlidingUpLayout slidingLayout,
      @NonNull ViewPager soundPager, @NonNull SearchResultsBinding soundSearchLayout,
      @NonNull TavTabLayout tabLayout, @NonNull AppBarLayout topBar,
      @NonNull ConstraintLayout topView) {
    this.divideLine = divideLine;
    this.ivMiniBar = ivMiniBar;
    this.ivSoundConfirm = ivSoundConfirm;
    this.noNetLayout = noNetLayout;
    this.scrollContain = scrollContain;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
    this.soundPager = soundPager;
    this.soundSearchLayout = soundSearchLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static SoundPanelBinding bind(@NonNull View parent) {
    View root = parent;

    // Name of the first required view that is missing.
    String missingName;
    int id;
    missingId: {
      id = ViewIds.divide_line;
      View divideLine = root.findViewById(id);
      if (divideLine == null) {
        missingName = "divideLine";
        break missingId;
      }

      id = ViewIds.drag_view;
      ConstraintLayout dragView = root.findViewById(id);
      if (dragView == null) {
        missingName = "dragView";
        break missingId;
      }

      id = ViewIds.iv_mini_bar;
      ImageView ivMiniBar = root.findViewById(id);
      if (ivMiniBar == null) {
        missingName = "ivMiniBar";
        break missingId;
      }

      id = ViewIds.iv_sound_confirm;
      ImageView ivSoundConfirm = root.findViewById(id);
      if (ivSoundConfirm == null) {
        missingName = "ivSoundConfirm";
        break missingId;
      }

      id = ViewIds.no_net_layout;
      NetWorkStateView noNetLayout = root.findViewById(id);
      if (noNetLayout == null) {
        missingName = "noNetLayout";
        break missingId;
      }

      id = ViewIds.scroll_contain;
      ImageView scrollContain = root.findViewById(id);
      if (scrollContain == null) {
        missingName = "scrollContain";
        break missingId;
      }

      id = ViewIds.search_cancel;
      AppCompatTextView searchCancel = root.findViewById(id);
      if (searchCancel == null) {
        missingName = "searchCancel";
        break missingId;
      }

      id = ViewIds.search_edit;
      CompoundDrawableEditText searchEdit = root.findViewById(id);
      if (searchEdit == null) {
        missingName = "searchEdit";
        break missingId;
      }

      // The sliding layout is also looked up by id under the root. It may be the root itself,
      // since findViewById checks the view it is called on before that view's children.
      id = ViewIds.sliding_layout;
      SlidingUpLayout slidingLayout = root.findViewById(id);
      if (slidingLayout == null) {
        missingName = "slidingLayout";
        break missingId;
      }

      id = ViewIds.sound_pager;
      ViewPager soundPager = root.findViewById(id);
      if (soundPager == null) {
        missingName = "soundPager";
        break missingId;
      }

      id = ViewIds.sound_search_layout;
      // This is looked up as a plain View because only its subtree is needed; the nested binding
      // is created right after the null check.
      View soundSearchLayout = root.findViewById(id);
      if (soundSearchLayout == null) {
        missingName = "soundSearchLayout";
        break missingId;
      }
      // The nested bind runs here, between the sound_pager and tab_layout checks. Anything it
      // throws propagates from this point, and the later lookups never run.
      SearchResultsBinding bindingSoundSearchLayout = SearchResultsBinding.bind(soundSearchLayout);

      id = ViewIds.tab_layout;
      TavTabLayout tabLayout = root.findViewById(id);
      if (tabLayout == null) {
        missingName = "tabLayout";
        break missingId;
      }

      id = ViewIds.top_bar;
      AppBarLayout topBar = root.findViewById(id);
      if (topBar == null) {
        missingName = "topBar";
        break missingId;
      }

      id = ViewIds.topView;
      ConstraintLayout topView = root.findViewById(id);
      if (topView == null) {
        missingName = "topView";
        break missingId;
      }

      // Casting parent to SlidingUpLayout means bind works only on a root of that type. A wrong
      // type throws ClassCastException, and only after all fourteen lookups have succeeded.
      return new SoundPanelBinding((SlidingUpLayout) parent, divideLine, dragView, ivMiniBar, ivSoundConfirm, noNetLayout, scrollContain, searchCancel, searchEdit, slidingLayout, soundPager, bindingSoundSearchLayout, tabLayout, topBar, topView);
    }
    // For example, if search_edit is absent, the message ends in searchEdit and nothing from
    // sliding_layout onward is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
