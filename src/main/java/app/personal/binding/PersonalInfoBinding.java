/*
 * Binds a personal-info screen rooted in a LinearLayout that holds four included info rows and a
 * title bar. For each row, bind finds the container by id and hands it to InfoItemBinding.bind. A
 * row that is present but missing one of its own children therefore fails inside that nested call,
 * whose message names the child rather than the row. The title bar is checked last, and all five
 * results are stored in public final fields.
 */
package app.personal.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res4.IdRes;

import com.tencent.libui.widget.CommonTitleBar;

public final class PersonalInfoBinding {

  @NonNull
  public final InfoItemBinding personalInfoAccount;

  @NonNull
  public final InfoItemBinding personalInfoDevice;

  @NonNull
  public final InfoItemBinding personalInfoMore;

  @NonNull
  public final InfoItemBinding personalInfoOther;

  @NonNull
  public final CommonTitleBar titleBar;

  public PersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull InfoItemBinding accountInfo, @NonNull InfoItemBinding deviceInfo,
      @NonNull InfoItemBinding moreInfo, @NonNull InfoItemBinding otherInfo,
      @NonNull CommonTitleBar titleBar) {
    this.personalInfoAccount = accountInfo;
    this.personalInfoDevice = deviceInfo;
    this.personalInfoMore = moreInfo;
    this.personalInfoOther = otherInfo;
    this.titleBar = titleBar;
  }

  @NonNull
  public static PersonalInfoBinding bind(@NonNull View view) {
    // Stop at the first required view that is missing and report its name.
    String missingId;
    // A break exits the labeled block to the throw with missingId naming the row or view that was
    // not found; exceptions from the nested bind calls leave the method directly and skip this
    // mechanism.
    missingId:
    {
      // Each row is found as a plain View because InfoItemBinding.bind does its own typed lookups
      // and its own cast to ConstraintLayout.
      missingId = "personalInfoAccount";
      View personalInfoAccount = view.findViewById(IdRes.personal_info_account);
      if (personalInfoAccount == null) {
        break missingId;
      }
      // The nested bind runs before the next row is looked up, so a broken account row throws from
      // InfoItemBinding before personalInfoDevice is checked, with a message naming the missing
      // child, for example tvInfoItemContent, not personalInfoAccount.
      InfoItemBinding accountInfo = InfoItemBinding.bind(personalInfoAccount);

      missingId = "personalInfoDevice";
      View personalInfoDevice = view.findViewById(IdRes.personal_info_device);
      if (personalInfoDevice == null) {
        break missingId;
      }
      InfoItemBinding deviceInfo = InfoItemBinding.bind(personalInfoDevice);

      missingId = "personalInfoMore";
      View personalInfoMore = view.findViewById(IdRes.personal_info_more);
      if (personalInfoMore == null) {
        break missingId;
      }
      InfoItemBinding moreInfo = InfoItemBinding.bind(personalInfoMore);

      missingId = "personalInfoOther";
      View personalInfoOther = view.findViewById(IdRes.personal_info_other);
      if (personalInfoOther == null) {
        break missingId;
      }
      InfoItemBinding otherInfo = InfoItemBinding.bind(personalInfoOther);

      // The title bar comes last in lookup order, so a layout missing both it and any row reports
      // the row.
      missingId = "titleBar";
      CommonTitleBar titleBar = view.findViewById(IdRes.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout; a different root type throws ClassCastException
      // after all four rows have already been bound.
      return new PersonalInfoBinding((LinearLayout) view, accountInfo, deviceInfo, moreInfo,
          otherInfo, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
