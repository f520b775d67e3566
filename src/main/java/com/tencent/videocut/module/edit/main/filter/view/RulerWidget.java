/*
 * A horizontally scrolling ruler whose scroll offset is the chosen value. Scroll position 0 puts
 * minValue under the centre line and scrollMax puts maxValue there, and positionToValue and
 * valueToPosition map linearly between the two. setRange rebuilds the tick layout, the offsets and
 * the scroll bound, and hands springback values to SpringbackHelper as pixel positions. A drag
 * scrolls directly; a release either snaps to a springback point or starts an OverScroller fling
 * that computeScroll drains frame by frame. Every scroll change reaches OnScaleChangeListener, and
 * onDraw paints ticks, origin dot and centre line with one shared Paint.
 */
package com.tencent.videocut.module.edit.main.filter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import shared.core.app.module.edit.EditAttrs;
import com.tencent.videocut.utils.ThemeUtils;
import shared.core.ui.scroll.SpringbackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RulerWidget extends View {

    /**
     * Finger x and scroll offset captured on ACTION_DOWN; each move scrolls relative to these
     * rather than to the previous event.
     */
    public float downX;
    public int downScrollX;
    public float minValue;
    public OnScaleChangeListener scaleChangeListener;
    /**
     * Pixel gap from the minimum's position to the first tick: the sub-tick remainder of origin
     * minus min, so ticks line up on the origin rather than on the minimum.
     */
    public int startOffset;
    public int endOffset;
    /**
     * Index of the first tick, chosen in setRange so the origin's tick index is a multiple of ten
     * and is therefore drawn at full alpha.
     */
    public int startTickIndex;
    public final int rulerHeight = MathKt.roundToInt(dp2px(29.0f));
    public final int tickHeight = MathKt.roundToInt(dp2px(9.0f));
    public final int tickSpacing = MathKt.roundToInt(dp2px(9.0f));
    public final int tickStrokeWidth = MathKt.roundToInt(dp2px(1.0f));
    public final int midLineWidth = MathKt.roundToInt(dp2px(2.0f));
    public final float dotRadius = MathKt.roundToInt(dp2px(2.0f));
    public final int dotMargin = MathKt.roundToInt(dp2px(7.0f));
    /**
     * Single Paint shared by all draw methods; each one sets only the color, alpha and width it
     * needs, so the drawing order matters.
     */
    public final Paint paint = new Paint(1);
    public final VelocityTracker velocityTracker = VelocityTracker.obtain();
    public final OverScroller scroller = new OverScroller(getContext(), new DecelerateInterpolator());
    public final SpringbackHelper springbackHelper = new SpringbackHelper();
    public float maxValue = 1.0f;
    public float originValue = 0.5f;
    // value covered by ten ticks
    public float majorTickValue = 0.2f;
    public int endTickIndex = 60;
    /**
     * Computed from fields declared above it (tickSpacing, offsets, tick indexes), so those
     * initializers must stay earlier; with the defaults it is 60 * tickSpacing.
     */
    public int scrollMax = getScrollMaxValue();
    /**
     * Pixel position of originValue; with the defaults (0..1, origin 0.5) it is half of scrollMax.
     */
    public int originPosition = valueToPosition(this.originValue);
    public final int tickColor;
    public int midLineColor;

    static {
        new Companion(null);
    }

    public RulerWidget(Context context) {
        super(context);
        this.tickColor = ContextCompat.getColor(getContext(), ThemeUtils.resolveAttrResId(EditAttrs.te_edit_audio_speed_ruler_high_light_ruling_color, getContext()));
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.tickColor);
        this.paint.setAlpha(255);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.tickStrokeWidth);
        this.midLineColor = ContextCompat.getColor(getContext(), ThemeUtils.resolveAttrResId(EditAttrs.tavcut_edit_filter_adjust_positiveColor, getContext()));
    }

    public RulerWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tickColor = ContextCompat.getColor(getContext(), ThemeUtils.resolveAttrResId(EditAttrs.te_edit_audio_speed_ruler_high_light_ruling_color, getContext()));
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.tickColor);
        this.paint.setAlpha(255);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.tickStrokeWidth);
        this.midLineColor = ContextCompat.getColor(getContext(), ThemeUtils.resolveAttrResId(EditAttrs.tavcut_edit_filter_adjust_positiveColor, getContext()));
    }

    public RulerWidget(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.tickColor = ContextCompat.getColor(getContext(), ThemeUtils.resolveAttrResId(EditAttrs.te_edit_audio_speed_ruler_high_light_ruling_color, getContext()));
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.tickColor);
        this.paint.setAlpha(255);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.tickStrokeWidth);
        this.midLineColor = ContextCompat.getColor(getContext(), ThemeUtils.resolveAttrResId(EditAttrs.tavcut_edit_filter_adjust_positiveColor, getContext()));
    }

    private final int getMidLineColor() {
        return this.midLineColor;
    }

    /**
     * Total scrollable width: both sub-tick remainders plus one tickSpacing per gap between first
     * and last tick. For example, min -100, max 100, origin 0 and majorTickValue 20 give offsets
     * of 0 and ticks 0..100, so the width is 100 * tickSpacing.
     */
    private final int getScrollMaxValue() {
        return this.startOffset + (this.endTickIndex - this.startTickIndex) * this.tickSpacing + this.endOffset;
    }

    /**
     * Clamps the position to [0, scrollMax] and interpolates; with scrollMax 900 and range 0..1,
     * position 450 gives 0.5. Returns 0 when scrollMax is not positive.
     */
    public final float positionToValue(int position) {
        int scrollMax = this.scrollMax;
        float value = 0.0f;
        if (scrollMax > 0) {
            float ratio = (float) RangesKt.coerceIn(position, 0, scrollMax) / this.scrollMax;
            float maxValue = this.maxValue;
            float minValue = this.minValue;
            value = (ratio * (maxValue - minValue)) + minValue;
        }
        return value;
    }

    /**
     * Inverse of positionToValue, rounded to whole pixels. A zero range maps everything to 0.
     * Values are not clamped, and the abs puts a value below min at a positive position.
     */
    public final int valueToPosition(float value) {
        float maxValue = this.maxValue;
        float minValue = this.minValue;
        float range = maxValue - minValue;
        if (range == 0.0f) {
            return 0;
        }
        return MathKt.roundToInt(Math.abs((value - minValue) / range) * this.scrollMax);
    }

    public final List<Float> valuesToPositions(List<Float> values) {
        ArrayList<Float> positions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
        Iterator<Float> it = values.iterator();
        while (it.hasNext()) {
            positions.add((float) valueToPosition(it.next().floatValue()));
        }
        return positions;
    }

    /**
     * Throws RuntimeException unless min <= origin <= max; ticks are majorTickValue / 10 apart.
     * Example: min 0, max 30, origin 7, majorTickValue 10 gives tickValue 1, both offsets 0,
     * originTicks 7, startTickIndex (10 - 7) % 10 = 3 (so the origin tick is index 10) and
     * endTickIndex 3 + 7 + 23 = 33. Neither scrollX nor the drawing changes here, so the current
     * offset is read under the new mapping.
     */
    public final void setRange(float minValue, float maxValue, float originValue, float majorTickValue, List<Float> springbackPoints) {
        if (originValue >= minValue && originValue <= maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.originValue = originValue;
            this.majorTickValue = majorTickValue;
            float tickValue = majorTickValue / 10;
            this.startOffset = MathKt.roundToInt(((this.originValue - minValue) % tickValue) / tickValue * this.tickSpacing);
            this.endOffset = MathKt.roundToInt(((maxValue - this.originValue) % tickValue) / tickValue * this.tickSpacing);
            int originTicks = (int) ((this.originValue - this.minValue) / tickValue);
            int startIndex = (10 - (originTicks % 10)) % 10;
            this.startTickIndex = startIndex;
            this.endTickIndex = startIndex + originTicks + ((int) ((maxValue - this.originValue) / tickValue));
            this.scrollMax = getScrollMaxValue();
            this.originPosition = valueToPosition(this.originValue);
            // Springback values become pixel positions through valueToPosition, so this must come
            // after scrollMax is updated.
            this.springbackHelper.setPoints(this.tickSpacing, valuesToPositions(springbackPoints));
            return;
        }
        throw new RuntimeException("value must be (a <= origin <= b)");
    }

    public final void setValue(float value, boolean notifyListener) {
        float minValue = this.minValue;
        if (value < minValue) {
            value = minValue;
        } else {
            float maxValue = this.maxValue;
            if (value > maxValue) {
                value = maxValue;
            }
        }
        OnScaleChangeListener listener = this.scaleChangeListener;
        // Detaching the listener around scrollTo suppresses the onScrollChanged report for a
        // silent change; it is restored afterwards.
        if (!notifyListener) {
            this.scaleChangeListener = null;
        }
        scrollTo(valueToPosition(value), 0);
        invalidate();
        if (!notifyListener) {
            this.scaleChangeListener = listener;
        }
    }

    public final void drawMidLine(Canvas canvas) {
        this.paint.setAlpha(255);
        this.paint.setColor(getMidLineColor());
        this.paint.setStrokeWidth(this.midLineWidth);
        // Adding scrollX keeps the line at the view's centre on screen, which is the content
        // position of the current value.
        float x = MathKt.roundToInt((getWidth() / 2.0f) + getScrollX());
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawLine(x, bottom - this.rulerHeight, x, bottom, this.paint);
        // Restores the tick width for the shared Paint; the color is not restored, which is why
        // drawTicks sets its own.
        this.paint.setStrokeWidth(this.tickStrokeWidth);
    }

    /**
     * Draws toIndex - fromIndex + 1 ticks at tickSpacing intervals from startX, aligned to the
     * bottom padding; nothing is drawn when fromIndex > toIndex.
     */
    public final void drawTicks(Canvas canvas, int startX, int fromIndex, int toIndex) {
        float bottom = getHeight() - getPaddingBottom();
        float top = bottom - this.tickHeight;
        float x = startX;
        this.paint.setColor(this.tickColor);
        if (fromIndex <= toIndex) {
            while (true) {
                // every tenth tick is drawn opaque
                this.paint.setAlpha(fromIndex % 10 == 0 ? 255 : 77);
                canvas.drawLine(x, top, x, bottom, this.paint);
                x += this.tickSpacing;
                if (fromIndex == toIndex) {
                    return;
                } else {
                    fromIndex++;
                }
            }
        }
    }

    /**
     * Compares both values rounded to whole numbers, so a change smaller than that, for example
     * 0.3 against an origin of 0, counts as unchanged and hides the dot.
     */
    public final boolean isValueChanged() {
        return MathKt.roundToInt(getCurRuleValue$module_edit_release()) != MathKt.roundToInt(this.originValue);
    }

    // snaps to a springback point when the release velocity is small enough
    public final boolean trySpringback(float velocity, int velocityUnits) {
        // The velocity is in pixels per velocityUnits milliseconds, so the 0.2 * velocityUnits
        // threshold is always 0.2 px/ms (200 px/s) whatever the width. With no target, false lets
        // the caller fling.
        Float target = this.springbackHelper.checkSpringback(getScrollX(), true);
        if (target != null) {
            float targetValue = target;
            if (Math.abs(velocity) < velocityUnits * 0.2f) {
                scrollTo((int) targetValue, getScrollY());
                return true;
            }
        }
        return false;
    }

    public final float dp2px(float dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
        return TypedValue.applyDimension(1, dp, getResources().getDisplayMetrics());
    }

    public final void stopScroll() {
        this.scroller.forceFinished(true);
    }

    public final void drawOriginDot(Canvas canvas) {
        if (isValueChanged()) {
            // The dot sits above the ticks at the origin's content position and takes whatever
            // color the Paint holds, which in onDraw is the tick color left by drawRuler.
            float x = MathKt.roundToInt((getWidth() / 2.0f) + this.originPosition);
            float y = getHeight() - getPaddingBottom() - this.tickHeight - this.dotMargin - this.dotRadius;
            this.paint.setAlpha(255);
            canvas.drawCircle(x, y, this.dotRadius, this.paint);
        }
    }

    public final void drawRuler(Canvas canvas) {
        // A first tick at width/2 + startOffset lies under the centre line when scrollX equals
        // startOffset.
        drawTicks(canvas, MathKt.roundToInt((getWidth() / 2.0f) + this.startOffset), this.startTickIndex, this.endTickIndex);
    }

    @Override // android.view.View
    public void computeScroll() {
        super.computeScroll();
        // True while a fling is running; invalidate schedules another frame, which calls
        // computeScroll again.
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), 0);
            invalidate();
        }
    }

    public final float getCurRuleValue$module_edit_release() {
        return positionToValue(getScrollX());
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            // drawRuler must come first so the dot inherits the tick color; the centre line is
            // drawn last, on top.
            drawRuler(canvas);
            drawOriginDot(canvas);
            drawMidLine(canvas);
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced exactly (1073741824 is MeasureSpec.EXACTLY) to the ruler plus
        // vertical padding; the width follows the parent's spec.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(getPaddingTop() + this.rulerHeight + getPaddingBottom(), 1073741824));
    }

    @Override // android.view.View
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        OnScaleChangeListener listener;
        super.onScrollChanged(left, top, oldLeft, oldTop);
        // Reports every scroll change (drags, flings, snaps and setValue) as the value under the
        // centre line.
        if (this.scaleChangeListener != null && (listener = this.scaleChangeListener) != null) {
            listener.onScaleChanged(positionToValue(left));
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The tracker is fed before the null check, and every event is consumed by returning true.
        this.velocityTracker.addMovement(motionEvent);
        if (motionEvent != null) {
            int action = motionEvent.getAction();
            // Actions: 0 is DOWN, 1 UP, 3 CANCEL, 2 MOVE; any other action returns without
            // redrawing.
            if (action == 0) {
                this.downX = motionEvent.getX();
                this.downScrollX = getScrollX();
                // Stops a running fling so the finger takes over from the current offset.
                stopScroll();
            } else if (action == 1 || action == 3) {
                // Velocity units are two thirds of the width in milliseconds; a springback snap is
                // tried before any fling.
                int velocityUnits = MathKt.roundToInt(getWidth() * 0.6666667f);
                this.velocityTracker.computeCurrentVelocity(velocityUnits);
                float xVelocity = this.velocityTracker.getXVelocity();
                if (!trySpringback(xVelocity, velocityUnits)) {
                    // Negated because moving the finger right lowers scrollX; the fling is bounded
                    // to [0, scrollMax].
                    this.scroller.fling(getScrollX(), 0, (int) -xVelocity, 0, 0, this.scrollMax, 0, 0);
                }
            } else if (action == 2) {
                float x = motionEvent.getX();
                float downX = this.downX;
                // Example: downScrollX 300 with the finger 50 px right of downX gives 250, then
                // clamped to [0, scrollMax].
                int position = (int) (this.downScrollX - (x - downX));
                if (position < 0) {
                    position = 0;
                } else {
                    int scrollMax = this.scrollMax;
                    if (position > scrollMax) {
                        position = scrollMax;
                    }
                }
                scrollTo(position, 0);
                this.springbackHelper.checkSpringback(position, false);
            } else {
                return true;
            }
            invalidate();
        }
        return true;
    }

    public final void setOnScaleChangeListener(OnScaleChangeListener onScaleChangeListener) {
        this.scaleChangeListener = onScaleChangeListener;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Receives the value under the centre line after each scroll change.
     */
    public interface OnScaleChangeListener {
        void onScaleChanged(float value);
    }
}
