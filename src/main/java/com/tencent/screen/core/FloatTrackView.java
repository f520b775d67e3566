/*
 * Draws a draggable floating circle that alternates between a pen bitmap and a fixed text label,
 * and reports short taps as clicks. The constructor reads the status bar height and screen width,
 * decodes the icon, and starts a CountdownTimer whose ticks flip showIcon and redraw. Touch events
 * enter through handleTouchEvent, which shifts raw coordinates past the status bar and passes them
 * to dispatchTouch to move the circle or fire ScreenRecordManager's clickListener. release stops
 * the timer, frees the bitmap and writes the circle position into static fields that the next
 * instance starts from.
 */
package com.tencent.screen.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import lib.recorder.res.ids.Backgrounds;
import app.res.anim.Drawables;
import screen.manager.CountdownTimer;
import screen.manager.ScreenRecordManager;
import lib.recorder.screen.util.ScreenUtil;
import lib.recorder.screen.util.StatusBarUtil;
import screen.callback.ClickListener;
import screen.callback.CountdownListener;

/**
 * 悬浮跟踪标志，点击时回调点击监听
 */
public class FloatTrackView extends View {

    public Paint textPaint;

    public Paint circlePaint;

    public Paint bitmapPaint;

    public CountdownTimer timer;

    // 上次的圆点坐标记录
    public static int savedX = 80;

    public static int savedY = 180;

    /**
     * Starts from the static saved position, so a new view appears where the last released one
     * was; before any release this is 80,180.
     */
    public int centerX = savedX;

    public int centerY = savedY;

    /**
     * Also the half-side of the square hit box in isInCircle and the margin kept from both screen
     * edges when clamping centerX.
     */
    public int radius = 64;

    public boolean showIcon = true;

    public int circleColor = 0xfff3f3f3;

    public int textColor = 0xfffd9a16;

    public int textSize = 14;

    /**
     * Nonzero from an ACTION_DOWN inside the hit box until ACTION_UP; while nonzero, ACTION_MOVE
     * events outside the box still drag the circle.
     */
    public long downTime;

    public int statusBarHeight; // 状态栏高度

    public int screenWidth; // 屏幕宽度

    public Bitmap icon; // 笔图标

    public FloatTrackView(Context context) {
        super(context);
        Log.d("FloatTrackView", "constructor");
        statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        screenWidth = ScreenUtil.getScreenWidth(context);
        icon = BitmapFactory.decodeResource(context.getResources(), Drawables.icon_pen);
        timer = new CountdownTimer(60 * 60 * 1000, new CountdownListener() {
            @Override
            public void onTick(int second) {
                // 每3个计时周期切换一次图标与文字，形成闪烁效果
                if (second % 3 == 0) {
                    // Flips only when the tick value is a multiple of 3, so each state stays on
                    // screen for three ticks before switching.
                    showIcon = !showIcon;
                }
                Log.d("FloatTrackView", "second = " + second + "    " + showIcon);
                invalidate();
            }

            @Override
            public void onFinish() {

            }
        });
        timer.start();
        initPaints(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        // After release sets icon to null, this falls through to the text branch.
        if (showIcon && icon != null) {
            canvas.drawBitmap(icon, centerX - icon.getWidth() / 2, centerY - icon.getHeight() / 2, bitmapPaint);
        } else {
            // Rough centring of the two-character label: the text starts one text size (in pixels)
            // left of centre, and the baseline sits a third of that below centre. If toPixels
            // gives 42, the text starts at centerX - 42 and the baseline is at centerY + 14.
            int width = ScreenUtil.toPixels(getContext(), textSize);
            int height = ScreenUtil.toPixels(getContext(), textSize) / 3;
            canvas.drawText("反馈", centerX - width, centerY + height, textPaint);
        }
    }

    public final void initPaints(Context context) {
        // Both paints take circleColor; only circlePaint's fill decides the circle colour, and the
        // bitmap is drawn with its own pixels.
        setBackgroundResource(Backgrounds.bg_color_track_point);
        bitmapPaint = new Paint();
        bitmapPaint.setColor(circleColor);
        bitmapPaint.setStyle(Paint.Style.FILL);
        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(8);
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(ScreenUtil.toPixels(context, textSize));
    }

    public boolean handleTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY() - statusBarHeight; // 因为状态栏高度被算进了y轴,所以重新减去
        dispatchTouch(x, y, event.getAction());
        postInvalidate();
        // dispatchTouch has already moved the circle onto the touch point when it was hit or
        // dragged, so for those touches this check comes out true.
        return isInCircle(x, y);
    }

    public final boolean isInCircle(int x, int y) {
        // Tests a square of side 2*radius, not the circle itself. With radius 64, the corner point
        // (centerX+64, centerY+64) counts as inside.
        return x >= centerX - radius && x <= centerX + radius && y >= centerY - radius && y <= centerY + radius;
    }

    public final void dispatchTouch(int x, int y, int type) {
        // 如果节点在有效范围内 或者 之前已经点击到节点上了
        if (isInCircle(x, y) || (type == MotionEvent.ACTION_MOVE && downTime > 0)) {
            // 触控节点跟随点
            centerX = x;
            centerY = y;
            // Only x is clamped. With screenWidth 1080 and radius 64, a touch at x=1050 puts
            // centerX at 1016; y is left unclamped.
            if (centerX < radius) {
                centerX = radius;
            }
            if (centerX + radius > screenWidth) {
                centerX = screenWidth - radius;
            }
            if (type == MotionEvent.ACTION_DOWN) {
                downTime = System.currentTimeMillis();
            } else if (type == MotionEvent.ACTION_UP) {
                // A click is an up within 100 ms of the down. If the down landed outside the box,
                // downTime is 0, the difference is huge, and no click fires.
                if (System.currentTimeMillis() - downTime < 100) {
                    // 执行点击回调
                    ClickListener callback = ScreenRecordManager.getInstance().clickListener;
                    if (callback != null) {
                        callback.onClick();
                    }
                }
                // Clearing downTime ends the drag, so later MOVE events outside the box are
                // ignored.
                downTime = 0;
            }
        }
    }

    /**
     * 释放系统资源
     */
    public void release() {
        // Call once: the second call would hit icon.recycle() on null. After this, onDraw shows
        // only the text.
        timer.reset();
        icon.recycle();
        icon = null;
        // 保存圆点位置到静态变量
        savedX = centerX;
        savedY = centerY;
    }
}
