/*
 * Anti-aliased filled circle drawn over whatever the View itself draws. Its centre and radius are
 * recomputed on every size change, so the circle always fits the smaller side. setColor updates
 * the paint and redraws at once.
 */
package com.tencent.feedback.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView
        extends View {
    public int centerX;
    public int centerY;
    /**
     * -65536 is 0xFFFF0000, opaque red.
     */
    public int color = -65536;
    public Paint paint;
    public int radius;

    public CircleView(Context context) {
        super(context);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        // Flag 1 is ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(8.0F);
        setColor(this.color);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawing after super.draw places the circle over the background.
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.centerX = (width / 2);
        this.centerY = (height / 2);
        // For example, a 100×60 view gives a centre of (50, 30) and a radius of 30, so the circle
        // touches the top and bottom edges.
        this.radius = Math.min(width, height) / 2;
    }

    public void setColor(int color) {
        this.color = color;
        this.paint.setColor(this.color);
        invalidate();
    }
}
