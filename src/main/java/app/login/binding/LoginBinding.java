/*
 * Turns the login screen's inflated layout into typed references to its child views. Callers use
 * either inflate, which inflates the activity_login layout and then binds it, or bind directly on
 * a view they already have. bind looks up ten child ids in a fixed order and fails on the first
 * one that is missing. Only seven references remain reachable afterwards: the root and six
 * children.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.pag.TavPAGView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class LoginBinding {
  public final ConstraintLayout root;

  public final ImageView closeLogin;

  public final TavPAGView loginPagImage;

  public final AppCompatCheckBox policyCheckbox;

  public final AppCompatTextView policyTv;

  public final LinearLayout qqLogin;

  public final LinearLayout wechatLogin;

  /**
   * Receives all ten looked-up children but keeps only the ones assigned below; the spacers, the
   * tip text and the top layout are needed for bind to succeed but are not stored.
   */
  public LoginBinding(ConstraintLayout root, ImageView closeLogin, TavPAGView loginPagImage,
      Space loginSp1, Space loginSp2, AppCompatTextView loginTip, AppCompatCheckBox policyCheckbox,
      AppCompatTextView policyTv, LinearLayout qqLogin, LinearLayout topLayout,
      LinearLayout wechatLogin) {
    this.root = root;
    this.closeLogin = closeLogin;
    this.loginPagImage = loginPagImage;
    this.policyCheckbox = policyCheckbox;
    this.policyTv = policyTv;
    this.qqLogin = qqLogin;
    this.wechatLogin = wechatLogin;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static LoginBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; a non-null
    // parent therefore only supplies layout params here. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(LayoutRes.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout and each child to its declared type, so a view of another
   * type causes a ClassCastException rather than this method's own message.
   */
  public static LoginBinding bind(View rootView) {
    // Looks up every child view; the first one not found is reported by name.
    String missingName;
    // Each lookup sets missingName before searching, so breaking out of this labelled block leaves
    // the name of the failed view. For example, if policy_tv is absent, the message reads "Missing
    // required view with ID: policyTv", and later ids go unchecked.
    missingId: {
      missingName = "closeLogin";
      ImageView closeLogin = (ImageView) rootView.findViewById(IdRes.close_login);
      if (closeLogin == null) {
        break missingId;
      }

      missingName = "loginPagImage";
      TavPAGView loginPagImage = (TavPAGView) rootView.findViewById(IdRes.login_pag_image);
      if (loginPagImage == null) {
        break missingId;
      }

      missingName = "loginSp1";
      Space loginSp1 = (Space) rootView.findViewById(IdRes.login_sp_1);
      if (loginSp1 == null) {
        break missingId;
      }

      missingName = "loginSp2";
      Space loginSp2 = (Space) rootView.findViewById(IdRes.login_sp_2);
      if (loginSp2 == null) {
        break missingId;
      }

      missingName = "loginTip";
      AppCompatTextView loginTip = (AppCompatTextView) rootView.findViewById(IdRes.login_tip);
      if (loginTip == null) {
        break missingId;
      }

      missingName = "policyCheckbox";
      AppCompatCheckBox policyCheckbox =
          (AppCompatCheckBox) rootView.findViewById(IdRes.policy_checkbox);
      if (policyCheckbox == null) {
        break missingId;
      }

      missingName = "policyTv";
      AppCompatTextView policyTv = (AppCompatTextView) rootView.findViewById(IdRes.policy_tv);
      if (policyTv == null) {
        break missingId;
      }

      missingName = "qqLogin";
      LinearLayout qqLogin = (LinearLayout) rootView.findViewById(IdRes.qq_login);
      if (qqLogin == null) {
        break missingId;
      }

      missingName = "topLayout";
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(IdRes.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      missingName = "wechatLogin";
      LinearLayout wechatLogin = (LinearLayout) rootView.findViewById(IdRes.wechat_login);
      if (wechatLogin == null) {
        break missingId;
      }

      return new LoginBinding((ConstraintLayout) rootView, closeLogin, loginPagImage, loginSp1,
          loginSp2, loginTip, policyCheckbox, policyTv, qqLogin, topLayout, wechatLogin);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
