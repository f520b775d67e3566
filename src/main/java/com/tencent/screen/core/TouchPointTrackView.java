/*
 * Draws an overlay with a dot under the current finger and a draggable badge: two half-circle
 * brackets joined by lines, a dot, and the timer's remaining time as text. The constructor takes
 * the colour, timer length and finish listener from ScreenRecordManager and starts the timer,
 * whose ticks redraw and whose end calls the listener. Each event in handleTouchEvent goes first
 * to dispatchTouch, which moves or taps the badge, and then to updateTouch, which places the
 * finger dot. A quick tap on the badge calls the finish listener and resets the timer. release
 * only resets the timer.
 */
package com.tencent.screen.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import screen.manager.CountdownTimer;
import screen.manager.ScreenRecordManager;
import lib.recorder.screen.util.ScreenUtil;
import lib.recorder.screen.util.StatusBarUtil;
import lib.recorder.res.ids.Backgrounds;
import screen.callback.CountdownListener;
import screen.callback.FinishListener;

/**
 * 指针到哪里就跟到哪里
 */
public class TouchPointTrackView extends View {

    // 点击坐标点
    public int touchX = -1;

    /**
     * Starting at -1 means no finger dot is drawn until the first touch.
     */
    public int touchY = -1;

    // 点击浮标外显位置
    public int pointX = 10;

    /**
     * pointX and pointY are the badge box's top-left corner. The box is pointWidth wide and
     * pointSize tall.
     */
    public int pointY = 80;

    /**
     * Badge height and the diameter of each bracket arc.
     */
    public int pointSize = 80;

    public int pointWidth = 240;

    public FinishListener callback;

    public CountdownTimer timer;

    /**
     * Set on ACTION_DOWN inside the badge and cleared on ACTION_UP; while set, ACTION_MOVE events
     * drag the badge even outside it.
     */
    public long downTime;

    public int statusBarHeight; // 状态栏高度

    public int screenWidth; // 屏幕宽度

    public int pointColor = 0xffff0000;

    public Paint fillPaint;

    public Paint textPaint;

    public Paint strokePaint;

    public TouchPointTrackView(Context context) {
        super(context);
        // Read before initPaints, so all three paints use the configured colour.
        pointColor = ScreenRecordManager.getInstance().getTrackColor();
        statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        screenWidth = ScreenUtil.getScreenWidth(context);
        callback = ScreenRecordManager.getInstance().getFinishListener();
        // Passed as the timer's length; the countdown label shows its remaining time.
        int interval = ScreenRecordManager.getInstance().getTrackSize();
        timer = new CountdownTimer(interval, new CountdownListener() {
            @Override
            public void onTick(int second) {
                invalidate();
            }

            @Override
            public void onFinish() {
                // Called when the timer ends by itself, the same listener a quick tap calls.
                callback.onFinish();
            }
        });
        timer.start();
        initPaints(context);
    }

    /**
     * 实时更新手指触控点坐标
     */
    public final void updateTouch(int x, int y, int type) {
        if (type == MotionEvent.ACTION_UP) {
            // Zero hides the dot, because drawTouchPoint needs both coordinates above 0.
            touchX = 0;
            touchY = 0;
        } else {
            touchX = x;
            touchY = y;
        }
    }

    public final void drawTouchPoint(Canvas canvas) {
        // Touches in the top row or left column, or with a negative y after removing the status
        // bar height, draw no dot.
        if (touchX > 0 && touchY > 0) {
            int radius = 30;
            canvas.drawCircle(touchX, touchY, radius, fillPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Later draws cover earlier ones, so the badge is painted over the finger dot.
        super.onDraw(canvas);
        // 绘制触控点
        drawTouchPoint(canvas);
        // 绘制中括号
        drawBrackets(canvas);
        // 绘制倒计时
        drawLabel(canvas);
    }

    public final void initPaints(Context context) {
        setBackgroundResource(Backgrounds.bg_color_track_point);
        fillPaint = new Paint();
        fillPaint.setColor(pointColor);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint();
        strokePaint.setColor(pointColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8);
        textPaint = new Paint();
        textPaint.setColor(pointColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(ScreenUtil.toPixels(context, 18));
    }

    /**
     * 绘制圆点与计时文字
     */
    public final void drawLabel(Canvas canvas) {
        // Centre of the left square of the badge. At the defaults this is (50, 120), with a dot
        // radius of 80 / 3 = 26.
        int x = pointX + pointSize / 2;
        int y = pointY + pointSize / 2;
        canvas.drawCircle(x, y, pointSize / 3, fillPaint);
        // 计时
        String text = timer.formatRemaining();
        // The text starts just right of the left square, with its baseline at three quarters of
        // the height. At the defaults that is x = 90, y = 140.
        canvas.drawText(text, pointX + pointSize, pointY + pointSize * 3 / 4, textPaint);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY() - statusBarHeight; // 因为状态栏高度被算进了y轴, 所以重新减去
        dispatchTouch(x, y, event.getAction());
        updateTouch(x, y, event.getAction());
        postInvalidate();
        // The badge has already been recentred on a hit or dragged touch, so for those touches
        // this returns true.
        return isInPoint(x, y);
    }

    public final boolean isInPoint(int x, int y) {
        // Hit box is the whole badge rectangle. At the defaults that is x 10..250 and y 80..160.
        return x >= pointX && x <= pointX + pointWidth && y >= pointY && y <= pointY + pointSize;
    }

    public final void dispatchTouch(int x, int y, int type) {
        // 如果节点在有效范围内 或者 之前已经点击到节点上了
        if (isInPoint(x, y) || (type == MotionEvent.ACTION_MOVE && downTime > 0)) {
            // 触控节点跟随点
            pointX = x - pointWidth / 2;
            pointY = y - pointSize / 2;
            if (pointX < 0) {
                pointX = 0;
            }
            if (pointX + pointWidth > screenWidth) {
                pointX = screenWidth - pointWidth;
            }
            if (type == MotionEvent.ACTION_DOWN) {
                downTime = System.currentTimeMillis();
            } else if (type == MotionEvent.ACTION_UP) {
                // A tap counts only if the up comes within 300 ms of a down that landed on the
                // badge; otherwise downTime is 0 and the difference is too large.
                if (System.currentTimeMillis() - downTime < 300) {
                    // 执行点击结束回调
                    callback.onFinish();
                    // 取消自动计时逻辑
                    timer.reset();
                }
                downTime = 0;
            }
        }
    }

    /**
     * 绘制中括号
     */
    public final void drawBrackets(Canvas canvas) {
        RectF leftArc = new RectF();
        // 用于定义的圆弧的形状和大小的界限
        leftArc.left = pointX;
        leftArc.top = pointY;
        leftArc.right = pointX + pointSize;
        leftArc.bottom = pointY + pointSize;
        // 绘制左括号
        canvas.drawArc(leftArc, 90, 180, false, strokePaint);

        RectF rightArc = new RectF();
        // 用于定义的圆弧的形状和大小的界限
        rightArc.left = pointX + pointWidth - pointSize;
        rightArc.top = pointY;
        rightArc.right = pointX + pointWidth;
        rightArc.bottom = pointY + pointSize;
        // 绘制右括号
        canvas.drawArc(rightArc, -90, 180, false, strokePaint);

        // 绘制横线
        canvas.drawLine(pointX + pointSize / 2, pointY, pointX + pointWidth - pointSize / 2, pointY, strokePaint);
        canvas.drawLine(
            pointX + pointSize / 2, pointY + pointSize, pointX + pointWidth - pointSize / 2, pointY + pointSize,
            strokePaint);
    }

    /**
     * 释放系统资源
     */
    public void release() {
        // Only the timer is reset here; the view keeps no bitmap to free.
        timer.reset();
    }
}
