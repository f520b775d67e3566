package com.tencent.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Full-screen overlay of a guide: dims everything but a hole over the target, and places each
 * content view next to the target as its {@link LayoutParams} say.
 */
public class MaskView extends ViewGroup {

    /** Where a content view goes: the target's side, the alignment and an offset in dp. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /** Offsets in dp from the placed position; the component API hands them over as "target id" and "gravity". */
        int offsetX;
        int offsetY;
        AnchorPosition anchorPosition = AnchorPosition.ANCHOR_BOTTOM;
        FitMode fitMode = FitMode.FIT_CENTER;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public void setTargetId(int offsetX) {
            this.offsetX = offsetX;
        }

        public void setGravity(int offsetY) {
            this.offsetY = offsetY;
        }

        public void setAnchorPosition(AnchorPosition anchorPosition) {
            this.anchorPosition = anchorPosition;
        }

        public void setFitMode(FitMode fitMode) {
            this.fitMode = fitMode;
        }
    }

    private final Rect targetRect = new Rect();
    private final RectF holeRect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;

    public MaskView(Context context) {
        super(context);
        setWillNotDraw(false);
        maskPaint.setColor(Color.BLACK);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setTargetRect(Rect rect) {
        targetRect.set(rect);
        requestLayout();
        invalidate();
    }

    public void setMaskColor(int color) {
        int alpha = maskPaint.getAlpha();
        maskPaint.setColor(color);
        maskPaint.setAlpha(alpha);
    }

    public void setMaskAlpha(int alpha) {
        maskPaint.setAlpha(alpha);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            LayoutParams lp = params instanceof LayoutParams ? (LayoutParams) params : new LayoutParams(0, 0);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = lp.fitMode == FitMode.FIT_START ? targetRect.left : targetRect.centerX() - w / 2;
            int top = lp.anchorPosition == AnchorPosition.ANCHOR_TOP ? targetRect.top - h : targetRect.bottom;
            left += Math.round(lp.offsetX * density);
            top += Math.round(lp.offsetY * density);
            child.layout(left, top, left + w, top + h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), maskPaint);
        holeRect.set(targetRect);
        canvas.drawRoundRect(holeRect, cornerRadius, cornerRadius, holePaint);
        canvas.restoreToCount(save);
        super.dispatchDraw(canvas);
    }
}
