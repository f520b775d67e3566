/*
 * Binds an already inflated panel layout holding four image views (btnCancel, btnClear, btnConfirm
 * and btnCtrl) plus a TavTabLayout and a ViewPager2. bind checks the six ids in a fixed order and
 * stops at the first miss with a NullPointerException naming that view, so a returned holder
 * always has all six fields set. There is no inflate method, so the layout is inflated elsewhere,
 * and its root must be a ConstraintLayout because bind casts it.
 */
package app.template.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.libui.widget.tabs.TavTabLayout;
import com.tencent.videocut.template.R;

public final class TabPanelBinding {
  public final ImageView btnCancel;

  public final ImageView btnClear;

  public final ImageView btnConfirm;

  public final ImageView btnCtrl;

  public final TavTabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabPanelBinding(ConstraintLayout root, ImageView btnCancel, ImageView btnClear,
      ImageView btnConfirm, ImageView btnCtrl, TavTabLayout tabLayout, ViewPager2 viewPager) {
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.btnCtrl = btnCtrl;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static TabPanelBinding bind(View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Checks run btnCancel, btnClear, btnConfirm, btnCtrl, tabLayout, then viewPager. If
    // btnConfirm and viewPager are both absent, the message names btnConfirm.
    missingId: {
      ImageView btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        missingId = "btnCancel";
        break missingId;
      }

      ImageView btnClear = rootView.findViewById(R.id.btn_clear);
      if (btnClear == null) {
        missingId = "btnClear";
        break missingId;
      }

      ImageView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        missingId = "btnConfirm";
        break missingId;
      }

      ImageView btnCtrl = rootView.findViewById(R.id.btn_ctrl);
      if (btnCtrl == null) {
        missingId = "btnCtrl";
        break missingId;
      }

      TavTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      return new TabPanelBinding((ConstraintLayout) rootView, btnCancel, btnClear, btnConfirm,
          btnCtrl, tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
