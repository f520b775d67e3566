/*
 * Shows a blurred copy of a bitmap under a color overlay. On API 24 and above, showBlurred shrinks
 * the bitmap so its longer side is 300 px, and blurBitmap blurs that copy with RenderScript at
 * radius 10 and scales it back to the source size. The result is kept in blurredBitmap for onDraw.
 * Both the caller's bitmap and the shrunk copy are recycled, so the caller must not use its bitmap
 * afterwards.
 */
package com.tencent.videocut.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tencent.logger.Logger;
import com.tencent.vcut.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lib.shared.app.util.TimeConverter;

public final class BlurView extends View {
    /**
     * Null until showBlurred succeeds; while null, onDraw paints only the overlay color.
     */
    public Bitmap blurredBitmap;

    static {
        new Companion(null);
    }

    public BlurView(Context context) {
        this(context, null, 0, 6, null);
    }

    public BlurView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public BlurView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.c(context, "context");
    }

    /**
     * Mask bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0, so mask 6
     * defaults both.
     */
    public BlurView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Blurs into a mutable copy because the intrinsic writes to a separate output allocation. The
     * input bitmap is recycled before the final scale, so the argument is unusable once this
     * returns.
     */
    public final Bitmap blurBitmap(Bitmap bitmap, int outWidth, int outHeight) {
        boolean filter = false;
        Bitmap output = bitmap.copy(bitmap.getConfig(), true);
        RenderScript renderScript = RenderScript.create(getContext());
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, output);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blurScript.setRadius(10.0f);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
        inputAllocation.destroy();
        outputAllocation.destroy();
        renderScript.destroy();
        blurScript.destroy();
        bitmap.recycle();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(output, outWidth, outHeight, filter);
        Intrinsics.b(scaledBitmap, "Bitmap.createScaledBitma\u2026tWidth, outHeight, false)");
        return scaledBitmap;
    }

    /**
     * Keeps the aspect and makes the longer side 300 px: 1200x900 gives max 4 and 300x225, while
     * 150x100 gives max 0.5 and is enlarged to 300x200.
     */
    public final Size computeDownscaledSize(Bitmap bitmap) {
        float max = (float) Math.max(bitmap.getWidth(), bitmap.getHeight()) / 300;
        return new Size((int) (((float) bitmap.getWidth()) / max), (int) (((float) bitmap.getHeight()) / max));
    }

    public final void showBlurred(Bitmap bitmap) {
        Intrinsics.c(bitmap, "bitmap");
        long startTime = TimeConverter.INSTANCE.now();
        // Below API 24, or with a recycled bitmap, nothing is blurred or recycled, but the view is
        // still shown and the time logged.
        if (Build.VERSION.SDK_INT >= 24 && !bitmap.isRecycled()) {
            Size size = computeDownscaledSize(bitmap);
            Bitmap compressedBitmap = Bitmap.createScaledBitmap(bitmap, size.getWidth(), size.getHeight(), false);
            Intrinsics.b(compressedBitmap, "compressedBitmap");
            // The stored result has the source bitmap's size, not the view's; onDraw draws it at
            // the top-left without scaling.
            this.blurredBitmap = blurBitmap(compressedBitmap, bitmap.getWidth(), bitmap.getHeight());
            bitmap.recycle();
        }
        setVisibility(0);
        long cost = TimeConverter.INSTANCE.now() - startTime;
        Logger.INSTANCE.log("BlurView", "cost " + cost);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.blurredBitmap;
        if (bitmap != null && canvas != null) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        }
        if (canvas != null) {
            canvas.drawColor(ContextCompat.getColor(getContext(), R.color.black_alpha_50));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
