/*
 * Binds an existing view tree that carries a material list with loading and network error views;
 * there is no inflate, so the caller supplies a tree already inflated. bind requires five views by
 * ID, but the binding keeps only four of them and no root reference.
 */
package app.picker.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videocut.picker.txvideo.view.LoadingView;

import app.res4.IdRes;

public final class MaterialNetErrorBinding {
  public final LinearLayout llNetError;

  public final LoadingView lvPageLoading;

  public final RecyclerView materialList;

  public final TextView tvNetworkError;

  public MaterialNetErrorBinding(ConstraintLayout rootView, LinearLayout netError,
      LoadingView loadingView, Guideline networkErrorLine, RecyclerView materialList,
      TextView networkError) {
    this.llNetError = netError;
    this.lvPageLoading = loadingView;
    this.materialList = materialList;
    this.tvNetworkError = networkError;
  }

  @NonNull
  public static MaterialNetErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      // Checked first, so a tree missing every view reports "llNetError".
      LinearLayout netError = rootView.findViewById(IdRes.ll_net_error);
      if (netError == null) {
        missingId = "llNetError";
        break missingId;
      }
      LoadingView loadingView = rootView.findViewById(IdRes.lv_page_loading);
      if (loadingView == null) {
        missingId = "lvPageLoading";
        break missingId;
      }
      // The Guideline must exist for bind to succeed, though no field exposes it.
      Guideline networkErrorLine = rootView.findViewById(IdRes.network_error_line);
      if (networkErrorLine == null) {
        missingId = "networkErrorLine";
        break missingId;
      }
      RecyclerView materialList = rootView.findViewById(IdRes.rv_material);
      if (materialList == null) {
        // The error name comes from the ID rv_material, not from the field name materialList.
        missingId = "rvMaterial";
        break missingId;
      }
      TextView networkError = rootView.findViewById(IdRes.tv_network_error);
      if (networkError == null) {
        missingId = "tvNetworkError";
        break missingId;
      }
      // The passed view must be a ConstraintLayout; another type throws ClassCastException even
      // when all five lookups succeed.
      return new MaterialNetErrorBinding((ConstraintLayout) rootView, netError, loadingView,
          networkErrorLine, materialList, networkError);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
