/*
 * Binds a loading dialog layout that is already inflated, exposing its cancel text, description
 * text and TavPAGView animation. All three children must be present; the first missing one is
 * named in the error. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.pag.TavPAGView;

import app.res4.IdRes;

public final class LoadingDialogBinding {
    public final TextView cancelBtn;

    public final TextView descriptionTv;

    public final TavPAGView loadingIv;

    public LoadingDialogBinding(ConstraintLayout rootView, TextView cancelBtn, TextView descriptionTv,
            TavPAGView loadingIv) {
        this.cancelBtn = cancelBtn;
        this.descriptionTv = descriptionTv;
        this.loadingIv = loadingIv;
    }

    /**
     * The lookups run cancelBtn, descriptionTv, loadingIv. If several are missing, only the
     * earliest is reported.
     */
    public static LoadingDialogBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            missingId = "cancelBtn";
            TextView cancelBtn = rootView.findViewById(IdRes.cancel_btn);
            if (cancelBtn == null) {
                break missingId;
            }

            missingId = "descriptionTv";
            TextView descriptionTv = rootView.findViewById(IdRes.description_tv);
            if (descriptionTv == null) {
                break missingId;
            }

            missingId = "loadingIv";
            TavPAGView loadingIv = rootView.findViewById(IdRes.loading_iv);
            if (loadingIv == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException for another root type, after
            // all lookups have passed.
            return new LoadingDialogBinding((ConstraintLayout) rootView, cancelBtn, descriptionTv,
                    loadingIv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
