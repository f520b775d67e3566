/*
 * Binds an already inflated progress dialog layout. It needs cancel text, description text, a
 * ConstraintLayout with id dialog_lay, a RoundProgressBar and a progress text, checked in that
 * order. No inflate is offered, and the root must itself be a ConstraintLayout. The binding
 * exposes cancelBtn, descriptionTv, progressBar and progressTv.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.progressbar.RoundProgressBar;

import app.res4.IdRes;

public final class ProgressDialogBinding {
    public final TextView cancelBtn;

    public final TextView descriptionTv;

    public final RoundProgressBar progressBar;

    public final TextView progressTv;

    /**
     * The constructor takes dialogLay as an argument but keeps no field for it.
     */
    public ProgressDialogBinding(ConstraintLayout rootView, TextView cancelBtn, TextView descriptionTv,
            ConstraintLayout dialogLay, RoundProgressBar progressBar, TextView progressTv) {
        this.cancelBtn = cancelBtn;
        this.descriptionTv = descriptionTv;
        this.progressBar = progressBar;
        this.progressTv = progressTv;
    }

    public static ProgressDialogBinding bind(View rootView) {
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

            // dialogLay must exist and be a ConstraintLayout. If it is missing, bind throws naming
            // "dialogLay", and later views are not looked up.
            missingId = "dialogLay";
            ConstraintLayout dialogLay = rootView.findViewById(IdRes.dialog_lay);
            if (dialogLay == null) {
                break missingId;
            }

            // The progress bar is the library RoundProgressBar; another view type with this id
            // throws ClassCastException from the generic findViewById.
            missingId = "progressBar";
            RoundProgressBar progressBar = rootView.findViewById(IdRes.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            missingId = "progressTv";
            TextView progressTv = rootView.findViewById(IdRes.progress_tv);
            if (progressTv == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root; the cast runs only after all five lookups succeed.
            return new ProgressDialogBinding((ConstraintLayout) rootView, cancelBtn, descriptionTv,
                    dialogLay, progressBar, progressTv);
        }
        // missingId is the earliest failed name among cancelBtn, descriptionTv, dialogLay,
        // progressBar and progressTv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
