/*
 * Binds a permission row whose root is a ConstraintLayout, resolving one LinearLayout and four
 * TextViews by id. bind requires all five to exist and checks them in alphabetical order of the
 * names it reports, throwing a NullPointerException that names the first absent one. The
 * constructor stores four of them as public final fields and keeps the root privately for getRoot.
 */
package app.personal.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;

public final class PermissionBinding {

  @NonNull
  public final LinearLayout setPermission;

  @NonNull
  public final TextView ruleLink;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Unlike the other fields, this root is private and reachable only through getRoot.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public PermissionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llSetPermission,
      @NonNull TextView tvRuleLink, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvReadDetail) {
    this.rootView = rootView;
    this.setPermission = llSetPermission;
    this.ruleLink = tvRuleLink;
    this.status = tvStatus;
    this.title = tvTitle;
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View view) {
    // Stop at the first required view that is missing and report its name.
    String missingId;
    // A break exits this block with missingId still holding the name set just before the failed
    // lookup, and control falls through to the throw.
    missingId:
    {
      missingId = "llSetPermission";
      LinearLayout llSetPermission = view.findViewById(IdRes.ll_set_permission);
      if (llSetPermission == null) {
        break missingId;
      }

      // Reported names follow the layout ids, so this one is tvPermissionRuleLink while the field
      // it fills is ruleLink.
      missingId = "tvPermissionRuleLink";
      TextView tvRuleLink = view.findViewById(IdRes.tv_permission_rule_link);
      if (tvRuleLink == null) {
        break missingId;
      }

      missingId = "tvPermissionStatus";
      TextView tvStatus = view.findViewById(IdRes.tv_permission_status);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvPermissionTitle";
      TextView tvTitle = view.findViewById(IdRes.tv_permission_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookup order decides which name is reported: if both tvPermissionTitle and this view are
      // absent, the block breaks at tvPermissionTitle first and never reaches this check.
      missingId = "tvReadDetail";
      TextView tvReadDetail = view.findViewById(IdRes.tv_read_detail);
      if (tvReadDetail == null) {
        break missingId;
      }

      // The view must be the ConstraintLayout root of the permission layout; passing any other
      // view type raises ClassCastException here.
      return new PermissionBinding((ConstraintLayout) view, llSetPermission, tvRuleLink, tvStatus,
          tvTitle, tvReadDetail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
