package com.tencent.feedback.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A pen colour choice of the doodle page: a filled circle, ringed while checked. Its colour is
 * given in the layout as android:tag (a colour value or reference).
 */
public class CircleButton extends CircleView {
    public boolean checked;
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleButton(Context context) {
        this(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        if (getTag() instanceof String) {
            try {
                setColor(Color.parseColor((String) getTag()));
            } catch (IllegalArgumentException e) {
                // no colour in the tag: the default one stays
            }
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (checked) {
            canvas.drawCircle(centerX, centerY, radius - ringPaint.getStrokeWidth() / 2, ringPaint);
        }
    }
}
