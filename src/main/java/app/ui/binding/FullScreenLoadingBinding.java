/*
 * Binds a full-screen loading layout that the caller has already inflated, exposing its
 * TavPAGView. There is no inflate here, so the root comes from elsewhere and must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.pag.TavPAGView;

import app.res4.IdRes;

public final class FullScreenLoadingBinding {
    public final TavPAGView fullScreenLoadingView;

    public FullScreenLoadingBinding(ConstraintLayout rootView, TavPAGView fullScreenLoadingView) {
        this.fullScreenLoadingView = fullScreenLoadingView;
    }

    public static FullScreenLoadingBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            // The error name follows the id tav_pag_view_full_screen_loading, not the field name
            // fullScreenLoadingView.
            missingId = "tavPagViewFullScreenLoading";
            TavPAGView fullScreenLoadingView = rootView.findViewById(IdRes.tav_pag_view_full_screen_loading);
            if (fullScreenLoadingView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException.
            return new FullScreenLoadingBinding((ConstraintLayout) rootView,
                    fullScreenLoadingView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
