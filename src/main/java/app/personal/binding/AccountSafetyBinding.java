/*
 * Binds an already inflated account safety screen to typed fields. bind searches the root view for
 * five info rows and a title bar by resource id. It wraps each row in an InfoItemBinding and
 * passes everything to the constructor, which stores the results in public final fields. There is
 * no inflate method here, so the caller supplies the root. That root must be a LinearLayout that
 * holds every listed id.
 */
package app.personal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res4.IdRes;

import com.tencent.libui.widget.CommonTitleBar;

public final class AccountSafetyBinding {
  /**
   * Holds the wrapper that InfoItemBinding.bind built around the account_security row, not the raw
   * View.
   */
  public final @NonNull InfoItemBinding accountSecurity;

  public final @NonNull InfoItemBinding basicInfo;

  public final @NonNull InfoItemBinding personalAndBankCardInfo;

  public final @NonNull InfoItemBinding registerTime;

  public final @NonNull InfoItemBinding signAuthentication;

  public final @NonNull CommonTitleBar titleBar;

  /**
   * Only assigns fields and does no lookups, so code that calls it directly skips the missing-id
   * checks that bind performs.
   */
  public AccountSafetyBinding(@NonNull LinearLayout root,
      @NonNull InfoItemBinding accountSecurity, @NonNull InfoItemBinding basicInfo,
      @NonNull InfoItemBinding personalAndBankCardInfo,
      @NonNull InfoItemBinding registerTime, @NonNull InfoItemBinding signAuthentication,
      @NonNull CommonTitleBar titleBar) {
    this.accountSecurity = accountSecurity;
    this.basicInfo = basicInfo;
    this.personalAndBankCardInfo = personalAndBankCardInfo;
    this.registerTime = registerTime;
    this.signAuthentication = signAuthentication;
    this.titleBar = titleBar;
  }

  public static @NonNull AccountSafetyBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // Each step overwrites this before its lookup, so after a break it names exactly the view that
    // came back null.
    String missingId;
    // A null lookup breaks out of this block to the throw below, while a full run returns from
    // inside it, so the throw is reached only through a break.
    missingId: {
      id = IdRes.account_security;
      missingId = "accountSecurity";
      View accountSecurity = rootView.findViewById(id);
      if (accountSecurity == null) {
        break missingId;
      }
      // Each row is wrapped as soon as it is found, so wrappers for earlier rows already exist
      // when a later lookup fails.
      InfoItemBinding accountSecurityBinding = InfoItemBinding.bind(accountSecurity);

      id = IdRes.basic_info;
      missingId = "basicInfo";
      View basicInfo = rootView.findViewById(id);
      if (basicInfo == null) {
        break missingId;
      }
      InfoItemBinding basicInfoBinding = InfoItemBinding.bind(basicInfo);

      id = IdRes.personal_and_bank_card_info;
      missingId = "personalAndBankCardInfo";
      View personalAndBankCardInfo = rootView.findViewById(id);
      if (personalAndBankCardInfo == null) {
        break missingId;
      }
      InfoItemBinding personalAndBankCardInfoBinding = InfoItemBinding.bind(personalAndBankCardInfo);

      id = IdRes.register_time;
      missingId = "registerTime";
      View registerTime = rootView.findViewById(id);
      if (registerTime == null) {
        break missingId;
      }
      InfoItemBinding registerTimeBinding = InfoItemBinding.bind(registerTime);

      id = IdRes.sign_authentication;
      missingId = "signAuthentication";
      View signAuthentication = rootView.findViewById(id);
      if (signAuthentication == null) {
        break missingId;
      }
      InfoItemBinding signAuthenticationBinding = InfoItemBinding.bind(signAuthentication);

      id = IdRes.title_bar;
      missingId = "titleBar";
      // findViewById is generic, so a view of another class under this id fails with a
      // ClassCastException here rather than a null check.
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new AccountSafetyBinding((LinearLayout) rootView, accountSecurityBinding,
          basicInfoBinding, personalAndBankCardInfoBinding, registerTimeBinding,
          signAuthenticationBinding, titleBar);
    }
    // For example, if register_time is absent, missingId is "registerTime" and the message ends
    // with that field-style label, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
