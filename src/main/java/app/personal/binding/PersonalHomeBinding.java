/*
 * Binds the personal home screen. Its CoordinatorLayout root holds an AppBarLayout header, a
 * collapsed-bar container, profile and setting controls, an avatar, two nickname texts, a tab
 * layout and a view pager. bind looks up twelve ids, in alphabetical order of the names it
 * reports, and the first null ends the sequence and becomes the name in the thrown
 * NullPointerException. When all twelve are found, the cast root and every view go to the
 * constructor, which stores eleven of them as public final fields.
 */
package app.personal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.res4.IdRes;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.libui.iconlist.RoundImageView;
import com.tencent.libui.viewpager.ControllableViewPager;
import com.tencent.libui.widget.tabs.TavTabLayout;

public final class PersonalHomeBinding {

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final ConstraintLayout clCollapsedItemContainer;

  @NonNull
  public final ConstraintLayout goEditProfile;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView goPersonalSetting;

  @NonNull
  public final ImageView settingRedBadge;

  @NonNull
  public final RoundImageView rivHomeUserAvatar;

  @NonNull
  public final TavTabLayout templateCategory;

  @NonNull
  public final TextView tvBarNickname;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final ControllableViewPager vpTemplateSet;

  /**
   * Parameters are positional and follow the lookup order in bind, with llPersonalTopBar between
   * settingRedBadge and homeUserAvatar, so a new view must be inserted at the same position in
   * both this signature and the call in bind.
   */
  public PersonalHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout header,
      @NonNull ConstraintLayout collapsedItemContainer, @NonNull ConstraintLayout goEditProfile,
      @NonNull ImageView editIcon, @NonNull ImageView goPersonalSetting,
      @NonNull ImageView settingRedBadge, @NonNull ConstraintLayout llPersonalTopBar,
      @NonNull RoundImageView homeUserAvatar, @NonNull TavTabLayout templateCategory,
      @NonNull TextView barNickname, @NonNull TextView userNickName,
      @NonNull ControllableViewPager templateSet) {
    this.header = header;
    this.clCollapsedItemContainer = collapsedItemContainer;
    this.goEditProfile = goEditProfile;
    this.editIcon = editIcon;
    this.goPersonalSetting = goPersonalSetting;
    this.settingRedBadge = settingRedBadge;
    this.rivHomeUserAvatar = homeUserAvatar;
    this.templateCategory = templateCategory;
    this.tvBarNickname = barNickname;
    this.tvUserNickName = userNickName;
    this.vpTemplateSet = templateSet;
  }

  @NonNull
  public static PersonalHomeBinding bind(@NonNull View view) {
    // Stop at the first required view that is missing and report its name.
    String missingId;
    // Each failed check breaks out of this labeled block to the throw below, and the most recent
    // assignment to missingId becomes the reported name; only a full set of views reaches the
    // return inside.
    missingId:
    {
      // Reported names are the layout ids in camel case, such as ablHeader here while the field is
      // header, and tlTemplateCategory below for templateCategory.
      missingId = "ablHeader";
      AppBarLayout header = view.findViewById(IdRes.abl_header);
      if (header == null) {
        break missingId;
      }

      missingId = "clCollapsedItemContainer";
      ConstraintLayout collapsedItemContainer = view.findViewById(IdRes.cl_collapsed_item_container);
      if (collapsedItemContainer == null) {
        break missingId;
      }

      missingId = "clGoEditProfile";
      ConstraintLayout goEditProfile = view.findViewById(IdRes.cl_go_edit_profile);
      if (goEditProfile == null) {
        break missingId;
      }

      missingId = "ivEditIcon";
      ImageView editIcon = view.findViewById(IdRes.iv_edit_icon);
      if (editIcon == null) {
        break missingId;
      }

      missingId = "ivGoPersonalSetting";
      ImageView goPersonalSetting = view.findViewById(IdRes.iv_go_personal_setting);
      if (goPersonalSetting == null) {
        break missingId;
      }

      missingId = "ivSettingRedBadge";
      ImageView settingRedBadge = view.findViewById(IdRes.iv_setting_red_badge);
      if (settingRedBadge == null) {
        break missingId;
      }

      // This id must resolve to a ConstraintLayout: findViewById is generic, so a view of another
      // class raises ClassCastException at this assignment rather than a missing-id error.
      missingId = "llPersonalTopBar";
      ConstraintLayout llPersonalTopBar = view.findViewById(IdRes.ll_personal_top_bar);
      if (llPersonalTopBar == null) {
        break missingId;
      }

      missingId = "rivHomeUserAvatar";
      RoundImageView homeUserAvatar = view.findViewById(IdRes.riv_home_user_avatar);
      if (homeUserAvatar == null) {
        break missingId;
      }

      missingId = "tlTemplateCategory";
      TavTabLayout templateCategory = view.findViewById(IdRes.tl_template_category);
      if (templateCategory == null) {
        break missingId;
      }

      missingId = "tvBarNickname";
      TextView barNickname = view.findViewById(IdRes.tv_bar_nickname);
      if (barNickname == null) {
        break missingId;
      }

      missingId = "tvUserNickName";
      TextView userNickName = view.findViewById(IdRes.tv_user_nick_name);
      if (userNickName == null) {
        break missingId;
      }

      missingId = "vpTemplateSet";
      ControllableViewPager templateSet = view.findViewById(IdRes.vp_template_set);
      if (templateSet == null) {
        break missingId;
      }

      // The cast requires view to be the CoordinatorLayout root of this layout; passing a child
      // such as the header fails here after all twelve lookups have succeeded.
      return new PersonalHomeBinding((CoordinatorLayout) view, header, collapsedItemContainer,
          goEditProfile, editIcon, goPersonalSetting, settingRedBadge, llPersonalTopBar,
          homeUserAvatar, templateCategory, barNickname, userNickName, templateSet);
    }
    // Example: if only tv_user_nick_name is absent, the first ten lookups succeed, missingId ends
    // as tvUserNickName, and the message is Missing required view with ID: tvUserNickName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
