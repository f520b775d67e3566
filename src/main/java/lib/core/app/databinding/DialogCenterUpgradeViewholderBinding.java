/*
 * Inflates one release-note line from a layout whose root is itself the TextView, so the binding's
 * root and its only view are the same object. It is inflated detached, using parent's layout
 * params, and added to parent only when attachToParent is true.
 */
package lib.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tencent.vcut.R;

/**
 * View binding of layout dialog_center_upgrade_viewholder: one line of the release notes.
 */
public final class DialogCenterUpgradeViewholderBinding {
  public final TextView mainText;

  private DialogCenterUpgradeViewholderBinding(TextView mainText) {
    this.mainText = mainText;
  }

  public View getRoot() {
    return mainText;
  }

  public static DialogCenterUpgradeViewholderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    TextView root = (TextView) inflater.inflate(R.layout.dialog_center_upgrade_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DialogCenterUpgradeViewholderBinding(root);
  }
}
