/*
 * Posted by ExportProgressView.setCoverImage onto the cover ImageView's queue. run first applies
 * the cover size, which sets isPortrait and showIndicator. It then shows the bitmap and refreshes
 * the indicator layout, which reads those two flags. Swapping the first and last steps would lay
 * out the indicator with stale flags.
 */
package com.tencent.videocut.module.edit.export;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tencent.videocut.model.SizeF;

public final class ExportCoverRunnable implements Runnable {
    public final ImageView $imageView;
    public final ExportProgressView $progressView;
    public final SizeF $size;
    public final Bitmap $bitmap;

    public ExportCoverRunnable(ImageView imageView, ExportProgressView exportProgressView, SizeF sizeF, Bitmap bitmap) {
        this.$imageView = imageView;
        this.$progressView = exportProgressView;
        this.$size = sizeF;
        this.$bitmap = bitmap;
    }

    @Override
    public final void run() {
        ExportProgressView.access$applyCoverSize(this.$progressView, this.$size);
        this.$imageView.setImageBitmap(this.$bitmap);
        ExportProgressView.access$refreshIndicatorLayout(this.$progressView);
    }
}
