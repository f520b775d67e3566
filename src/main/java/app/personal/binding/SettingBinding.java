/*
 * Inflates or binds the settings screen, whose root is a RelativeLayout. The screen has thirteen
 * setting rows, a title bar, and two text views. Both inflate overloads funnel into bind, which
 * finds each row by its cl_ id and wraps it in a SettingItemBinding. It then checks the title bar
 * and text views and passes everything to the constructor for public final fields. The first
 * missing id aborts the bind with a NullPointerException.
 */
package app.personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res4.IdRes;
import app.resources.LayoutIds;

import com.tencent.libui.widget.CommonTitleBar;

public final class SettingBinding {
  /**
   * Holds the inflated top view, which bind casts to RelativeLayout.
   */
  public final @NonNull RelativeLayout root;

  /**
   * Wraps the row found under cl_about. Error labels for rows use the cl-prefixed names, such as
   * "clAbout", not these field names.
   */
  public final @NonNull SettingItemBinding about;

  public final @NonNull SettingItemBinding accountSafety;

  public final @NonNull SettingItemBinding applyExpert;

  public final @NonNull SettingItemBinding cleanCache;

  public final @NonNull SettingItemBinding collectList;

  public final @NonNull SettingItemBinding debug;

  public final @NonNull SettingItemBinding editProfile;

  /**
   * Comes from cl_feedback_container, so a missing feedback row is reported as
   * "clFeedbackContainer".
   */
  public final @NonNull SettingItemBinding feedback;

  public final @NonNull SettingItemBinding permission;

  public final @NonNull SettingItemBinding scan;

  /**
   * Comes from cl_switch. When that id is absent, the error label is "clSwitch".
   */
  public final @NonNull SettingItemBinding switchOption;

  public final @NonNull SettingItemBinding testShareLink;

  public final @NonNull SettingItemBinding tortGuide;

  public final @NonNull CommonTitleBar titleBar;

  public final @NonNull TextView tvLogoutBtn;

  public final @NonNull TextView tvSetting;

  /**
   * Thirteen parameters share the SettingItemBinding type, so only their position links each row
   * to its field, and a swapped pair would still compile. The order must match both the field
   * assignments and bind's argument list.
   */
  public SettingBinding(@NonNull RelativeLayout root, @NonNull SettingItemBinding about,
      @NonNull SettingItemBinding accountSafety, @NonNull SettingItemBinding applyExpert,
      @NonNull SettingItemBinding cleanCache, @NonNull SettingItemBinding collectList,
      @NonNull SettingItemBinding debug, @NonNull SettingItemBinding editProfile,
      @NonNull SettingItemBinding feedback, @NonNull SettingItemBinding permission,
      @NonNull SettingItemBinding scan, @NonNull SettingItemBinding switchOption,
      @NonNull SettingItemBinding testShareLink, @NonNull SettingItemBinding tortGuide,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvLogoutBtn, @NonNull TextView tvSetting) {
    this.root = root;
    this.about = about;
    this.accountSafety = accountSafety;
    this.applyExpert = applyExpert;
    this.cleanCache = cleanCache;
    this.collectList = collectList;
    this.debug = debug;
    this.editProfile = editProfile;
    this.feedback = feedback;
    this.permission = permission;
    this.scan = scan;
    this.switchOption = switchOption;
    this.testShareLink = testShareLink;
    this.tortGuide = tortGuide;
    this.titleBar = titleBar;
    this.tvLogoutBtn = tvLogoutBtn;
    this.tvSetting = tvSetting;
  }

  public @NonNull RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent layout params.
   */
  public static @NonNull SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind needs. Parent, when
    // given, still supplies that root's layout params.
    View root = inflater.inflate(LayoutIds.activity_setting, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  public static @NonNull SettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // Each step reassigns this label before its lookup, so after a break it names the view that
    // was null.
    String missingId;
    // A null result at any step breaks to the throw after this block, while completing every step
    // returns from inside it.
    missingId: {
      id = IdRes.cl_about;
      missingId = "clAbout";
      View clAbout = rootView.findViewById(id);
      if (clAbout == null) {
        break missingId;
      }
      // Each row is wrapped as soon as it is found, so earlier wrappers already exist when a later
      // lookup fails.
      SettingItemBinding about = SettingItemBinding.bind(clAbout);

      id = IdRes.cl_account_safety;
      missingId = "clAccountSafety";
      View clAccountSafety = rootView.findViewById(id);
      if (clAccountSafety == null) {
        break missingId;
      }
      SettingItemBinding accountSafety = SettingItemBinding.bind(clAccountSafety);

      id = IdRes.cl_apply_expert;
      missingId = "clApplyExpert";
      View clApplyExpert = rootView.findViewById(id);
      if (clApplyExpert == null) {
        break missingId;
      }
      SettingItemBinding applyExpert = SettingItemBinding.bind(clApplyExpert);

      id = IdRes.cl_clean_cache;
      missingId = "clCleanCache";
      View clCleanCache = rootView.findViewById(id);
      if (clCleanCache == null) {
        break missingId;
      }
      SettingItemBinding cleanCache = SettingItemBinding.bind(clCleanCache);

      id = IdRes.cl_collect_list;
      missingId = "clCollectList";
      View clCollectList = rootView.findViewById(id);
      if (clCollectList == null) {
        break missingId;
      }
      SettingItemBinding collectList = SettingItemBinding.bind(clCollectList);

      id = IdRes.cl_debug;
      missingId = "clDebug";
      View clDebug = rootView.findViewById(id);
      if (clDebug == null) {
        break missingId;
      }
      SettingItemBinding debug = SettingItemBinding.bind(clDebug);

      id = IdRes.cl_edit_profile;
      missingId = "clEditProfile";
      View clEditProfile = rootView.findViewById(id);
      if (clEditProfile == null) {
        break missingId;
      }
      SettingItemBinding editProfile = SettingItemBinding.bind(clEditProfile);

      id = IdRes.cl_feedback_container;
      missingId = "clFeedbackContainer";
      View clFeedbackContainer = rootView.findViewById(id);
      if (clFeedbackContainer == null) {
        break missingId;
      }
      // Here the error label "clFeedbackContainer" differs from the field name feedback, so search
      // by the label when tracing a failure.
      SettingItemBinding feedback = SettingItemBinding.bind(clFeedbackContainer);

      id = IdRes.cl_permission;
      missingId = "clPermission";
      View clPermission = rootView.findViewById(id);
      if (clPermission == null) {
        break missingId;
      }
      SettingItemBinding permission = SettingItemBinding.bind(clPermission);

      id = IdRes.cl_scan;
      missingId = "clScan";
      View clScan = rootView.findViewById(id);
      if (clScan == null) {
        break missingId;
      }
      SettingItemBinding scan = SettingItemBinding.bind(clScan);

      id = IdRes.cl_switch;
      missingId = "clSwitch";
      View clSwitch = rootView.findViewById(id);
      if (clSwitch == null) {
        break missingId;
      }
      // The cl_switch row is stored as switchOption.
      SettingItemBinding switchOption = SettingItemBinding.bind(clSwitch);

      id = IdRes.cl_test_share_link;
      missingId = "clTestShareLink";
      View clTestShareLink = rootView.findViewById(id);
      if (clTestShareLink == null) {
        break missingId;
      }
      SettingItemBinding testShareLink = SettingItemBinding.bind(clTestShareLink);

      id = IdRes.cl_tort_guide;
      missingId = "clTortGuide";
      View clTortGuide = rootView.findViewById(id);
      if (clTortGuide == null) {
        break missingId;
      }
      SettingItemBinding tortGuide = SettingItemBinding.bind(clTortGuide);

      // Lookups of the title bar and text views come after all thirteen rows, so they are reached
      // only when every row id is present.
      id = IdRes.title_bar;
      missingId = "titleBar";
      // The generic findViewById result is cast to CommonTitleBar here, so a differently typed
      // view under title_bar throws ClassCastException.
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = IdRes.tv_logout_btn;
      missingId = "tvLogoutBtn";
      TextView tvLogoutBtn = rootView.findViewById(id);
      if (tvLogoutBtn == null) {
        break missingId;
      }

      id = IdRes.tv_setting;
      missingId = "tvSetting";
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and otherwise throws
      // ClassCastException.
      return new SettingBinding((RelativeLayout) rootView, about, accountSafety, applyExpert,
          cleanCache, collectList, debug, editProfile, feedback, permission, scan,
          switchOption, testShareLink, tortGuide, titleBar, tvLogoutBtn, tvSetting);
    }
    // For example, if cl_debug is absent, five rows are already wrapped and the message ends with
    // "clDebug".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
