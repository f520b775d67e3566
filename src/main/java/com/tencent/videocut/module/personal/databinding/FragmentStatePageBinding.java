/*
 * Binds an already inflated state page. bind() resolves three text views and builds the binding
 * around the LinearLayout root only if all of them exist.
 */
package com.tencent.videocut.module.personal.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.vcut.R;

/**
 * Typed handles to the views of fragment_state_page that the artifact state pages use.
 */
public final class FragmentStatePageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtTitle;

  private FragmentStatePageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction,
      @NonNull TextView txtDes, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.txtDes = txtDes;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that the tree lacks.
   */
  @NonNull
  public static FragmentStatePageBinding bind(@NonNull View rootView) {
    // missingId is set before each lookup, so breaking out of the labelled block leaves it naming
    // the view that was not found.
    String missingId;
    missingId: {
      missingId = "btnAction";
      TextView btnAction = rootView.findViewById(R.id.btn_action);
      if (btnAction == null) {
        break missingId;
      }

      missingId = "txtDes";
      TextView txtDes = rootView.findViewById(R.id.txt_des);
      if (txtDes == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentStatePageBinding((LinearLayout) rootView, btnAction, txtDes, txtTitle);
    }
    // Reached only through a break; if txt_des is absent, for example, the message ends with
    // txtDes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
