/*
 * A RelativeLayout that always lays itself out as a square whose side equals its measured width,
 * ignoring the height it is offered.
 */
package com.tencent.feedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view first measures itself from the incoming specs alone, only to learn what width
        // it is allowed.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int width = getMeasuredWidth();
        int widthSpec2 = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // The same EXACTLY width spec is passed for both dimensions, so a width of 300 yields a
        // 300x300 layout whatever the height spec said.
        super.onMeasure(widthSpec2, widthSpec2);
    }
}
