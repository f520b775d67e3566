/*
 * Binds an already inflated view to a holder of a CircleIndicator and a ViewPager2 found under it;
 * bind checks indicator then viewPager and throws a NullPointerException naming the first absent
 * one.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.libui.indicator.CircleIndicator;
import com.tencent.vcut.R;

public final class IndicatorPagerBinding {
    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * rootView is taken but not stored, so this holder exposes no root; the cast in bind still
     * requires the bound view to be a ConstraintLayout.
     */
    public IndicatorPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleIndicator indicator, @NonNull ViewPager2 viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static IndicatorPagerBinding bind(@NonNull View rootView) {
        // Holds the binding name of the first required view that is missing.
        String missingId;
        // With both views missing the message ends in indicator, the first one checked.
        missingId: {
            missingId = "indicator";
            CircleIndicator indicator = (CircleIndicator) rootView.findViewById(R.id.indicator);
            if (indicator == null) {
                break missingId;
            }

            missingId = "viewPager";
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            return new IndicatorPagerBinding((ConstraintLayout) rootView, indicator, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
