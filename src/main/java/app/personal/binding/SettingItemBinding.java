/*
 * Binds one settings row whose root is a ConstraintLayout holding arrow, icon and red-dot images
 * plus item and version texts. bind requires all five children, checked in a fixed order, and
 * throws a NullPointerException naming the first absent one. The constructor stores the icon, the
 * red dot and the two texts as public final fields, and getRoot returns the root.
 */
package app.personal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

public final class SettingItemBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final TextView settingItemText;

  @NonNull
  public final TextView version;

  public SettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRed,
      @NonNull TextView tvSettingItemText, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.icon = ivIcon;
    this.redDot = ivRed;
    this.settingItemText = tvSettingItemText;
    this.version = tvVersion;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View view) {
    // Stop at the first required view that is missing and report its name.
    String missingId;
    // Breaking out of this labeled block jumps to the throw with missingId still naming the lookup
    // that returned null.
    missingId:
    {
      // The arrow is looked up first, so a row lacking it reports ivSettingItemArrow even when
      // other children are also absent.
      missingId = "ivSettingItemArrow";
      ImageView ivArrow = view.findViewById(IdRes.iv_setting_item_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "ivSettingItemIcon";
      ImageView ivIcon = view.findViewById(IdRes.iv_setting_item_icon);
      if (ivIcon == null) {
        break missingId;
      }

      // Reported as ivSettingItemRed, while the field it ends up in is redDot.
      missingId = "ivSettingItemRed";
      ImageView ivRed = view.findViewById(IdRes.iv_setting_item_red);
      if (ivRed == null) {
        break missingId;
      }

      missingId = "tvSettingItemText";
      TextView tvSettingItemText = view.findViewById(IdRes.tv_setting_item_text);
      if (tvSettingItemText == null) {
        break missingId;
      }

      // tvVersion is required like every other child, so a row layout without a version text
      // cannot be bound with this class.
      missingId = "tvVersion";
      TextView tvVersion = view.findViewById(IdRes.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      // The passed view must be the row's ConstraintLayout itself, not a parent containing the
      // row, or this cast throws ClassCastException.
      return new SettingItemBinding((ConstraintLayout) view, ivArrow, ivIcon, ivRed,
          tvSettingItemText, tvVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
