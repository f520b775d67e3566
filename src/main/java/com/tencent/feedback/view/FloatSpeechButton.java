/*
 * Hold-to-talk button that draws a speech icon with a grey hint below it, both shifted 8dp above
 * the centre. While pressed it also draws two blue circles at the icon centre. The outer circle's
 * radius in dp is this.radius, which setRadiusOffset sets to 30 plus an offset; the inner circle
 * stays at 30dp. Touch handling sets pressed, which drawPulse reads, and reports start and stop to
 * the SpeechButtonCallback, which must be set before the first touch.
 */
package com.tencent.feedback.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.feedback.resources.CommonDrawables;
import app.feedback.resources.FeedbackStrings;
import app.modules.feedback.callback.SpeechButtonCallback;
import app.util2.StringUtils;

public class FloatSpeechButton
        extends View {
    public Activity activity;
    public Paint circlePaint;
    public SpeechButtonCallback callback;
    public Bitmap icon;
    public int radius = 30;
    public Paint textPaint;

    public FloatSpeechButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = ((Activity) context);
        this.icon = BitmapFactory.decodeResource(getResources(), CommonDrawables.icon_speech_input);
        this.textPaint = new Paint();
        // -7829368 is 0xFF888888, opaque grey.
        this.textPaint.setColor(-7829368);
        this.textPaint.setTextSize(dp(14));
        this.circlePaint = new Paint();
        this.circlePaint.setStyle(Paint.Style.FILL);
    }

    public final void drawPulse(Canvas canvas) {
        if (this.pressed) {
            int i = getWidth() / 2;
            int j = getHeight() / 2 - dp(8);
            // The outer circle is semi-transparent (alpha 150), so the icon and hint stay faintly
            // visible through the extra ring beyond 30dp.
            this.circlePaint.setColor(Color.argb(150, 4, 145, 240));
            canvas.drawCircle(i, j, dp(this.radius), this.circlePaint);
            // The inner 30dp circle is nearly opaque and is drawn after the icon, so it covers it
            // while pressed.
            this.circlePaint.setColor(Color.argb(250, 4, 145, 240));
            canvas.drawCircle(i, j, dp(30), this.circlePaint);
        }
    }

    public final void drawIconAndText(Canvas canvas) {
        // The icon is centred horizontally and raised 8dp, matching the pulse centre in drawPulse.
        int i = (getWidth() - this.icon.getWidth()) / 2;
        int j = (getHeight() - this.icon.getHeight()) / 2 - dp(8);
        canvas.drawBitmap(this.icon, i, j, this.textPaint);
        int k = (getWidth() - this.icon.getWidth()) / 2;
        int m = dp(3);
        // The text baseline sits 10dp below the icon's bottom edge. For example, a 200px-high view
        // with a 60px icon gives 100 + 30 + dp(10).
        int n = getHeight() / 2 + this.icon.getHeight() / 2 + dp(10);
        canvas.drawText(this.activity.getString(FeedbackStrings.feedback_speak_tips), k - m, n, this.textPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIconAndText(canvas);
        // The pulse is drawn last so it sits on top of the icon and text.
        drawPulse(canvas);
    }

    // A press only starts within 30dp of the centre; a release anywhere ends it.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        int action = event.getAction();
        // The test checks a square, not a circle: each axis may differ by up to 30dp. A touch 25dp
        // right and 25dp down therefore starts speech.
        if (Math.abs(centerX - x) <= dp(30) && Math.abs(centerY - y) <= dp(30) && action == MotionEvent.ACTION_DOWN) {
            this.pressed = true;
            this.callback.onSpeechStart();
        }
        // Action 1 is ACTION_UP; it and ACTION_CANCEL end speech even if no press started.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.pressed = false;
            this.callback.onSpeechStop();
        }
        // Returning true keeps the gesture's later events coming here, so the matching UP or
        // CANCEL arrives.
        return true;
    }

    public void setCallback(SpeechButtonCallback callback) {
        this.callback = callback;
    }

    public void setRadiusOffset(int offset) {
        // For example, an offset of 10 gives a 40dp outer ring. postInvalidate lets this be called
        // from a non-UI thread.
        this.radius = (offset + 30);
        postInvalidate();
    }

    public boolean pressed;

    /**
     * The dp result is truncated toward zero to an int.
     */
    public final int dp(int value) {
        return (int) StringUtils.dip2pxFloat(this.activity, value);
    }
}
