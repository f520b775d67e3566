/*
 * Wraps an already inflated material-list view. It requires a RecyclerView and a TextView among
 * the root's descendants, and a LinearLayout as the root itself.
 */
package videocut.contribute.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import videocut.contribute.DraftIdRes;

public final class MaterialListBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same instance that bind found; this class configures nothing on it.
   */
  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final TextView tvTip;

  public MaterialListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMaterial,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvMaterial = rvMaterial;
    this.tvTip = tvTip;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in this order, so when both views are missing, the error names only
      // rvMaterial.
      RecyclerView rvMaterial = (RecyclerView) rootView.findViewById(DraftIdRes.rv_material);
      if (rvMaterial == null) {
        missingId = "rvMaterial";
        break missingId;
      }
      TextView tvTip = (TextView) rootView.findViewById(DraftIdRes.tv_tip);
      if (tvTip == null) {
        missingId = "tvTip";
        break missingId;
      }
      // Casting the root fails with ClassCastException if it is not a LinearLayout, even when both
      // children exist.
      return new MaterialListBinding((LinearLayout) rootView, rvMaterial, tvTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
