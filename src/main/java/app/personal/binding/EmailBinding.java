/*
 * Holds typed view references for an email screen whose root is a LinearLayout, built by bind from
 * an already inflated view. bind looks up four child ids in a fixed order and either passes every
 * found view to the constructor or throws a NullPointerException naming the first id it could not
 * find. After construction only the title bar is exposed, as a public final field.
 */
package app.personal.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res4.IdRes;

import com.tencent.libui.widget.CommonTitleBar;

public final class EmailBinding {

  @NonNull
  public final CommonTitleBar titleBar;

  public EmailBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailTip,
      @NonNull TextView tvQueryInfoTip) {
    this.titleBar = titleBar;
  }

  @NonNull
  public static EmailBinding bind(@NonNull View view) {
    // Stop at the first required view that is missing and report its name.
    String missingId;
    // The labeled block lets any failed lookup break straight to the throw below, carrying
    // whichever name was assigned last; only a complete set of views reaches the return, which
    // skips the throw.
    missingId:
    {
      missingId = "titleBar";
      CommonTitleBar titleBar = view.findViewById(IdRes.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvEmail";
      TextView tvEmail = view.findViewById(IdRes.tv_email);
      if (tvEmail == null) {
        break missingId;
      }

      missingId = "tvEmailTip";
      TextView tvEmailTip = view.findViewById(IdRes.tv_email_tip);
      if (tvEmailTip == null) {
        break missingId;
      }

      missingId = "tvQueryInfoTip";
      TextView tvQueryInfoTip = view.findViewById(IdRes.tv_query_info_tip);
      if (tvQueryInfoTip == null) {
        break missingId;
      }

      // The cast requires the passed view to be the LinearLayout root of this layout; any other
      // root type fails with ClassCastException even after every lookup has succeeded.
      return new EmailBinding((LinearLayout) view, titleBar, tvEmail, tvEmailTip, tvQueryInfoTip);
    }
    // Example: if tv_email_tip is absent, missingId was last set to tvEmailTip, so the message
    // reads Missing required view with ID: tvEmailTip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
