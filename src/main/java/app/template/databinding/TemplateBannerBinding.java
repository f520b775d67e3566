/*
 * Binds a CoordinatorLayout screen that has a banner fragment container, an icon, a material
 * TabLayout, a draft entrance row with its title, and a ViewPager. bind checks all six IDs in that
 * order and throws naming the first absent one. The constructor stores the root and every view
 * except the banner container, which is only checked for presence.
 */
package app.template.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.progress.Id;

public final class TemplateBannerBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout templateDraftEntrance;

  @NonNull
  public final TextView templateDraftTitle;

  @NonNull
  public final ViewPager templateViewPager;

  public TemplateBannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView bannerContainer, @NonNull ImageView icon,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout templateDraftEntrance,
      @NonNull TextView templateDraftTitle, @NonNull ViewPager templateViewPager) {
    this.rootView = rootView;
    this.icon = icon;
    this.tabLayout = tabLayout;
    this.templateDraftEntrance = templateDraftEntrance;
    this.templateDraftTitle = templateDraftTitle;
    this.templateViewPager = templateViewPager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBannerBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaks out with the name of the first required view that is missing.
    missingId: {
      // bannerContainer must exist for bind to succeed, even though only the views after it become
      // fields.
      FragmentContainerView bannerContainer = rootView.findViewById(Id.bannerContainer);
      if (bannerContainer == null) {
        missingId = "bannerContainer";
        break missingId;
      }

      ImageView icon = rootView.findViewById(Id.icon);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }

      // Id.tab_layout and Id.template_view_pager are the same IDs that TabPagerBinding reads as
      // TavTabLayout and ViewPager2. Here they must be a material TabLayout and a classic
      // ViewPager, so each layout decides which class a shared ID resolves to.
      TabLayout tabLayout = rootView.findViewById(Id.tab_layout);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      ConstraintLayout templateDraftEntrance = rootView.findViewById(Id.template_draft_entrance);
      if (templateDraftEntrance == null) {
        missingId = "templateDraftEntrance";
        break missingId;
      }

      TextView templateDraftTitle = rootView.findViewById(Id.template_draft_title);
      if (templateDraftTitle == null) {
        missingId = "templateDraftTitle";
        break missingId;
      }

      ViewPager templateViewPager = rootView.findViewById(Id.template_view_pager);
      if (templateViewPager == null) {
        missingId = "templateViewPager";
        break missingId;
      }

      // The root must be a CoordinatorLayout. Passing a ConstraintLayout-rooted view that carries
      // the same IDs throws ClassCastException here.
      return new TemplateBannerBinding((CoordinatorLayout) rootView, bannerContainer, icon,
          tabLayout, templateDraftEntrance, templateDraftTitle, templateViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
