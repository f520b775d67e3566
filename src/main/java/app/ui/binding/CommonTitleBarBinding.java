/*
 * Binds the common title bar: a back button image, a bottom line view and a title text. inflate
 * builds the layout unattached and adds it only on request, then bind looks up the three children
 * in order. The first missing child stops the lookups and raises an error naming it, so a returned
 * binding has all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class CommonTitleBarBinding {
    public final ImageView backBtn;

    public final View bottomLineV;

    public final TextView titleTv;

    public CommonTitleBarBinding(ConstraintLayout rootView, ImageView backBtn, View bottomLineV,
            TextView titleTv) {
        this.backBtn = backBtn;
        this.bottomLineV = bottomLineV;
        this.titleTv = titleTv;
    }

    /**
     * attachToParent true calls parent.addView, so it needs a non-null parent. With false the root
     * stays detached for the caller to place.
     */
    public static CommonTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.common_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run backBtn, bottomLineV, titleTv. If both of the last two are absent, the error
     * names bottomLineV, because the first failure wins.
     */
    public static CommonTitleBarBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            missingId = "backBtn";
            ImageView backBtn = rootView.findViewById(IdRes.backBtn);
            if (backBtn == null) {
                break missingId;
            }

            missingId = "bottomLineV";
            View bottomLineV = rootView.findViewById(IdRes.bottom_line_v);
            if (bottomLineV == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(IdRes.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root; any other root type throws ClassCastException here.
            return new CommonTitleBarBinding((ConstraintLayout) rootView, backBtn, bottomLineV, titleTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
