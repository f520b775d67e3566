/*
 * Inflates the upgrade dialog layout without a parent and keeps its title, its release-notes list
 * and its two buttons. The caller places getRoot in its dialog and fills and wires the views
 * through the public fields.
 */
package lib.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.vcut.R;

/**
 * View binding of layout dialog_center_upgrade: the upgrade page's title, release notes and buttons.
 */
public final class DialogCenterUpgradeBinding {
  private final View rootView;
  public final TextView titleTv;
  public final RecyclerView descriptionTvRecycler;
  public final TextView positiveBtn;
  public final TextView negativeBtn;

  private DialogCenterUpgradeBinding(View rootView, TextView titleTv, RecyclerView descriptionTvRecycler,
      TextView positiveBtn, TextView negativeBtn) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.descriptionTvRecycler = descriptionTvRecycler;
    this.positiveBtn = positiveBtn;
    this.negativeBtn = negativeBtn;
  }

  public View getRoot() {
    return rootView;
  }

  public static DialogCenterUpgradeBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, so its own layout_ size
    // attributes take effect only once it is added somewhere.
    View root = inflater.inflate(R.layout.dialog_center_upgrade, null, false);
    // The lookups follow the constructor's parameter order: title, notes list, positive button,
    // then negative button.
    return new DialogCenterUpgradeBinding(root, root.findViewById(R.id.title_tv),
        root.findViewById(R.id.description_tv_recycler), root.findViewById(R.id.positive_btn),
        root.findViewById(R.id.negative_btn));
  }
}
