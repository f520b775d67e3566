/*
 * Draws export progress over a cover image. setCoverImage posts the cover work: setCoverSize fits
 * the cover into this view and sets isPortrait and showIndicator, then updateIndicatorLayout
 * arranges the indicator, track and percent text from those flags. Each updateProgress call with a
 * new percent rewrites the text, narrows the shader view laid over the cover and turns the
 * indicator by 10 degrees. startProgressAnimation shrinks the cover to 90 percent.
 * setProgressVisibility with GONE hides the controls and runs playHideAnimation. Every step reads
 * the shared binding and cover fields, so setCoverSize has to run before the size-dependent calls;
 * until then coverWidth and coverHeight are 0.
 */
package com.tencent.videocut.module.edit.export;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.tencent.libui.utils.FontUtils;
import com.tencent.videocut.model.SizeF;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lib.shared.app.base.context.AppContext;
import lib.shared.app.base.res.Anims;
import lib.shared.app.base.res.Colors;
import media.res.Ids;
import lib.shared.app.base.res.databinding.ExportProgressViewBinding;
import app.util.DensityUtils;

/**
 * 导出进度动画
 * 主要处理流程
 * 1.设置封面size{setCoverSize}, 调整各个子控件布局到合适尺寸
 * 2.调整滑块，模拟放大缩小，播放指示器动画{startProgressAnimation,playHideAnimation, rotateIndicator}
 */
public final class ExportProgressView extends ConstraintLayout {
    /**
     * Set once in initViews; every read of it ends in throw null when it is null.
     */
    public ExportProgressViewBinding binding;
    /**
     * Last percent shown. It is -1 until the first updateProgress, so even a first call with 0
     * updates the view; startProgressAnimation treats -1 as 0.
     */
    public int progress;
    /**
     * Fitted cover size in px from setCoverSize, before any scaling by startProgressAnimation; 0
     * until setCoverSize runs.
     */
    public int coverWidth;
    public int coverHeight;
    /**
     * True when the requested cover is narrower than it is tall, judged from the size passed to
     * setCoverSize.
     */
    public boolean isPortrait;
    /**
     * Accumulated indicator angle in degrees, kept in the range 0 to below 360 by rotateIndicator.
     */
    public float indicatorRotation;
    /**
     * Starts true; setCoverSize turns it off for a small cover, and nothing in this class turns it
     * back on.
     */
    public boolean showIndicator;

    static {
        new Companion(null);
    }

    public ExportProgressView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ExportProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ExportProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.c(context, "context");
        // initViews runs before progress and showIndicator get their start values, which works
        // because it reads neither.
        initViews(context);
        this.progress = -1;
        this.showIndicator = true;
    }

    public ExportProgressView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Static forwarders that ExportCoverRunnable and the animator listeners below use to reach
     * this view's methods and fields.
     */
    public static final void access$applyCoverSize(ExportProgressView exportProgressView, SizeF sizeF) {
        exportProgressView.setCoverSize(sizeF);
    }

    public static final void access$applyProgress(ExportProgressView exportProgressView, int percent) {
        exportProgressView.updateShaderWidth(percent);
    }

    public static final int access$getCoverHeight$p(ExportProgressView exportProgressView) {
        return exportProgressView.coverHeight;
    }

    public static final int access$getCoverWidth$p(ExportProgressView exportProgressView) {
        return exportProgressView.coverWidth;
    }

    /**
     * Returns the binding or ends in throw null, so the listeners never work with a null binding.
     */
    public static final ExportProgressViewBinding access$getViewBinding$p(ExportProgressView exportProgressView) {
        ExportProgressViewBinding exportProgressViewBinding = exportProgressView.binding;
        if (exportProgressViewBinding != null) {
            return exportProgressViewBinding;
        }
        Intrinsics.f("viewBinding");
        throw null;
    }

    public static final int access$getProgress$p(ExportProgressView exportProgressView) {
        return exportProgressView.progress;
    }

    public static final void access$refreshIndicatorLayout(ExportProgressView exportProgressView) {
        exportProgressView.updateIndicatorLayout();
    }

    public final void initViews(Context context) {
        // Inflates with this view as parent and attaches the result, so the inflated children
        // become this layout's children.
        ExportProgressViewBinding inflated = ExportProgressViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.b(inflated, "ExportProgressViewBindin\u2026rom(context), this, true)");
        this.binding = inflated;
        if (inflated != null) {
            ConstraintHelper constraintHelper = inflated.groupExportProgress;
            Intrinsics.b(constraintHelper, "viewBinding.groupExportProgress");
            // The progress text, indicator and track are shown and hidden together through this
            // group, until setCoverSize drops the indicator and track from it for a small cover.
            constraintHelper.setReferencedIds(new int[]{Ids.tv_export_progress, Ids.iv_indicator, Ids.view_track});
            ExportProgressViewBinding exportProgressViewBinding = this.binding;
            if (exportProgressViewBinding != null) {
                TextView textView = exportProgressViewBinding.tvExportProgress;
                Intrinsics.b(textView, "viewBinding.tvExportProgress");
                textView.setTypeface(FontUtils.getTypeface$default(FontUtils.INSTANCE, context, null, 2, null));
                return;
            }
            Intrinsics.f("viewBinding");
            throw null;
        }
        Intrinsics.f("viewBinding");
        throw null;
    }

    /**
     * Starts one loaded animation on both indicator and track, then animates the shader width from
     * its last measured width to 0 over 500 ms.
     */
    public final void playHideAnimation() {
        Animation hideAnimation = AnimationUtils.loadAnimation(AppContext.get(), Anims.view_right_out_anim);
        ExportProgressViewBinding exportProgressViewBinding = this.binding;
        if (exportProgressViewBinding != null) {
            exportProgressViewBinding.ivIndicator.startAnimation(hideAnimation);
            ExportProgressViewBinding trackBinding = this.binding;
            if (trackBinding != null) {
                trackBinding.viewTrack.startAnimation(hideAnimation);
                ExportProgressViewBinding shaderBinding = this.binding;
                if (shaderBinding != null) {
                    View view = shaderBinding.viewShader;
                    Intrinsics.b(view, "viewBinding.viewShader");
                    // Starts from the measured width, so a shader that was never measured animates
                    // from 0 to 0 and is hidden on the first frame.
                    ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredWidth(), 0);
                    animator.setDuration(500L);
                    // Shrinks the shader to zero width, then hides it
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public final void onAnimationUpdate(ValueAnimator it) {
                            Intrinsics.b(it, "it");
                            Object animatedValue = it.getAnimatedValue();
                            // A value that is not an Integer falls back to 0, which also hides the
                            // shader.
                            Integer animatedWidth = (Integer) (!(animatedValue instanceof Integer) ? null : animatedValue);
                            int width;
                            if (animatedWidth != null) {
                                width = animatedWidth;
                            } else {
                                width = 0;
                            }
                            View shader = ExportProgressView.access$getViewBinding$p(ExportProgressView.this).viewShader;
                            Intrinsics.b(shader, "viewBinding.viewShader");
                            ViewGroup.LayoutParams layoutParams = shader.getLayoutParams();
                            if (layoutParams != null) {
                                layoutParams.width = width;
                                View resizedShader = ExportProgressView.access$getViewBinding$p(ExportProgressView.this).viewShader;
                                Intrinsics.b(resizedShader, "viewBinding.viewShader");
                                resizedShader.setLayoutParams(layoutParams);
                            }
                            // The shader is hidden only when the width reaches 0, the animator's
                            // end value.
                            if (width == 0) {
                                View hiddenShader = ExportProgressView.access$getViewBinding$p(ExportProgressView.this).viewShader;
                                Intrinsics.b(hiddenShader, "viewBinding.viewShader");
                                hiddenShader.setVisibility(8);
                            }
                        }
                    });
                    animator.start();
                    return;
                }
                Intrinsics.f("viewBinding");
                throw null;
            }
            Intrinsics.f("viewBinding");
            throw null;
        }
        Intrinsics.f("viewBinding");
        throw null;
    }

    public final void rotateIndicator() {
        // Wraps at 360: from 350 the next step gives 0.
        this.indicatorRotation = (this.indicatorRotation + ((float) 10)) % 360.0f;
        ExportProgressViewBinding exportProgressViewBinding = this.binding;
        if (exportProgressViewBinding != null) {
            ImageView imageView = exportProgressViewBinding.ivIndicator;
            Intrinsics.b(imageView, "viewBinding.ivIndicator");
            imageView.setRotation(this.indicatorRotation);
            return;
        }
        Intrinsics.f("viewBinding");
        throw null;
    }

    /**
     * Fits the cover into this view's current width and height, so this view must already have a
     * size. The fitted px size is recorded and applied to the cover image.
     */
    public final void setCoverSize(SizeF size) {
        // Example: a 1080x1920 cover in a 1000x1000 view has ratio 0.5625. The view ratio 1 is not
        // smaller, so the height is matched, giving 562.5x1000, stored as 562x1000.
        SizeF fitted = fitSize(size, new SizeF(getWidth(), getHeight(), null, 4, null));
        this.coverWidth = (int) fitted.width;
        this.coverHeight = (int) fitted.height;
        ExportProgressViewBinding exportProgressViewBinding = this.binding;
        if (exportProgressViewBinding != null) {
            ImageView imageView = exportProgressViewBinding.ivExportCover;
            Intrinsics.b(imageView, "it");
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = this.coverWidth;
            layoutParams.height = this.coverHeight;
            imageView.setLayoutParams(layoutParams);
            // Uses the requested size, which has the same aspect as the fitted one.
            this.isPortrait = size.width < size.height;
            // At or below 90 dp wide or 100 dp tall, the indicator and track are dropped from the
            // group, leaving only the percent text; updateIndicatorLayout later hides them and
            // re-anchors the text.
            if (this.coverWidth <= DensityUtils.INSTANCE.dp2px(90.0f) || this.coverHeight <= DensityUtils.INSTANCE.dp2px(100.0f)) {
                this.showIndicator = false;
                exportProgressViewBinding.groupExportProgress.setReferencedIds(new int[]{Ids.tv_export_progress});
            }
            return;
        }
        Intrinsics.f("viewBinding");
        throw null;
    }

    /**
     * Shrinks the cover from its fitted size to 90 percent over 500 ms. The shader width depends
     * on the cover's measured width, so it is recomputed on every frame with the current progress.
     */
    public final void startProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.9f);
        animator.setDuration(500L);
        // Scales the cover down and refreshes the shader for the current progress
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator it) {
                Intrinsics.b(it, "it");
                Object animatedValue = it.getAnimatedValue();
                Float animatedScale = (Float) (!(animatedValue instanceof Float) ? null : animatedValue);
                float scale;
                if (animatedScale != null) {
                    scale = animatedScale;
                } else {
                    // A value that is not a Float gives scale 0, which collapses the cover.
                    scale = 0.0f;
                }
                ImageView cover = ExportProgressView.access$getViewBinding$p(ExportProgressView.this).ivExportCover;
                Intrinsics.b(cover, "viewBinding.ivExportCover");
                ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
                if (layoutParams != null) {
                    // Example: a 562x1000 cover ends at 505x900 when the scale reaches 0.9.
                    layoutParams.width = (int) (ExportProgressView.access$getCoverWidth$p(ExportProgressView.this) * scale);
                    layoutParams.height = (int) (ExportProgressView.access$getCoverHeight$p(ExportProgressView.this) * scale);
                    ImageView scaledCover = ExportProgressView.access$getViewBinding$p(ExportProgressView.this).ivExportCover;
                    Intrinsics.b(scaledCover, "viewBinding.ivExportCover");
                    scaledCover.setLayoutParams(layoutParams);
                }
                ExportProgressView view = ExportProgressView.this;
                // A progress of -1 is passed as 0, so the shader covers the whole cover width.
                ExportProgressView.access$applyProgress(view,
                        ExportProgressView.access$getProgress$p(view) >= 0 ? ExportProgressView.access$getProgress$p(ExportProgressView.this) : 0);
            }
        });
        animator.start();
    }

    /**
     * Arranges the indicator, track and text from isPortrait and showIndicator, so it must follow
     * setCoverSize, as it does in ExportCoverRunnable.
     */
    public final void updateIndicatorLayout() {
        // In portrait, the indicator gets a 10 dp start margin and the track a 10 dp end margin.
        // Layout params that are not ConstraintLayout ones are left untouched.
        if (this.isPortrait) {
            ExportProgressViewBinding exportProgressViewBinding = this.binding;
            if (exportProgressViewBinding != null) {
                ImageView imageView = exportProgressViewBinding.ivIndicator;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                ViewGroup.MarginLayoutParams indicatorParams;
                if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
                    indicatorParams = null;
                } else {
                    indicatorParams = (ConstraintLayout.LayoutParams) layoutParams;
                }
                if (indicatorParams != null) {
                    indicatorParams.setMarginStart(DensityUtils.INSTANCE.dp2px(10.0f));
                    imageView.setLayoutParams(indicatorParams);
                }
                View view = exportProgressViewBinding.viewTrack;
                ViewGroup.LayoutParams trackLayoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams trackParams;
                if (!(trackLayoutParams instanceof ConstraintLayout.LayoutParams)) {
                    trackParams = null;
                } else {
                    trackParams = (ConstraintLayout.LayoutParams) trackLayoutParams;
                }
                if (trackParams != null) {
                    trackParams.setMarginEnd(DensityUtils.INSTANCE.dp2px(10.0f));
                    view.setLayoutParams(trackParams);
                }
            } else {
                Intrinsics.f("viewBinding");
                throw null;
            }
        }
        // For a small cover, the indicator and track are hidden. The percent text is recolored and
        // anchored by the cover and shader ids, with no top margin and a -5 dp start margin.
        if (!this.showIndicator) {
            ExportProgressViewBinding exportProgressViewBinding = this.binding;
            if (exportProgressViewBinding != null) {
                ImageView indicator = exportProgressViewBinding.ivIndicator;
                Intrinsics.b(indicator, "ivIndicator");
                indicator.setVisibility(8);
                View track = exportProgressViewBinding.viewTrack;
                Intrinsics.b(track, "viewTrack");
                track.setVisibility(8);
                TextView textView = exportProgressViewBinding.tvExportProgress;
                Context context = textView.getContext();
                Intrinsics.b(context, "context");
                textView.setTextColor(ContextCompat.getColor(context, Colors.main_color_c1));
                ViewGroup.LayoutParams textLayoutParams = textView.getLayoutParams();
                ConstraintLayout.LayoutParams textParams;
                if (!(textLayoutParams instanceof ConstraintLayout.LayoutParams)) {
                    textParams = null;
                } else {
                    textParams = (ConstraintLayout.LayoutParams) textLayoutParams;
                }
                if (textParams != null) {
                    ImageView cover = exportProgressViewBinding.ivExportCover;
                    Intrinsics.b(cover, "ivExportCover");
                    textParams.i = cover.getId();
                    // s is cleared here and then set to the shader id below, so it ends as the
                    // shader id; u stays -1.
                    textParams.s = -1;
                    textParams.u = -1;
                    View shader = exportProgressViewBinding.viewShader;
                    Intrinsics.b(shader, "viewShader");
                    textParams.s = shader.getId();
                    textParams.topMargin = DensityUtils.INSTANCE.dp2px(0.0f);
                    textParams.setMarginStart(DensityUtils.INSTANCE.dp2px(-5.0f));
                    textView.setLayoutParams(textParams);
                    return;
                }
                return;
            }
            Intrinsics.f("viewBinding");
            throw null;
        }
    }

    /**
     * The part of the cover width past offset shrinks linearly with percent, and offset stays
     * covered. Example in portrait at density 3: cover 562 px, offset 162 px, available 400 px. At
     * 25 percent the width is 400 * 0.75 + 162 = 462 px; at 100 percent it is 162 px.
     */
    public final void updateShaderWidth(int percent) {
        int offset;
        ExportProgressViewBinding exportProgressViewBinding = this.binding;
        if (exportProgressViewBinding != null) {
            ImageView imageView = exportProgressViewBinding.ivExportCover;
            Intrinsics.b(imageView, "viewBinding.ivExportCover");
            int measuredWidth = imageView.getMeasuredWidth();
            // offset is the width that stays covered at every percent: 0 without an indicator, 54
            // dp in portrait and 74 dp in landscape.
            if (!this.showIndicator) {
                offset = 0;
            } else if (this.isPortrait) {
                offset = DensityUtils.INSTANCE.dp2px(54.0f);
            } else {
                offset = DensityUtils.INSTANCE.dp2px(74.0f);
            }
            int availableWidth = measuredWidth - offset;
            // A cover narrower than offset, or one not yet measured, clamps to 0, which leaves the
            // shader exactly offset wide.
            if (availableWidth < 0) {
                availableWidth = 0;
            }
            float shaderWidth = availableWidth * (1 - percent / 100.0f) + offset;
            ExportProgressViewBinding shaderBinding = this.binding;
            if (shaderBinding != null) {
                View view = shaderBinding.viewShader;
                Intrinsics.b(view, "viewBinding.viewShader");
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Without layout params, the width is computed but not applied.
                if (layoutParams != null) {
                    layoutParams.width = (int) shaderWidth;
                    ExportProgressViewBinding updateBinding = this.binding;
                    if (updateBinding != null) {
                        View shader = updateBinding.viewShader;
                        Intrinsics.b(shader, "viewBinding.viewShader");
                        shader.setLayoutParams(layoutParams);
                        return;
                    }
                    Intrinsics.f("viewBinding");
                    throw null;
                }
                return;
            }
            Intrinsics.f("viewBinding");
            throw null;
        }
        Intrinsics.f("viewBinding");
        throw null;
    }

    /**
     * Scales size up or down to the largest size of the same aspect that fits in bounds. When
     * bounds are relatively wider the height is matched, otherwise the width. Example: 1920x1080
     * in 1000x1000 has ratio 1.78, which is above 1, giving 1000x562.5. A NaN ratio, as from a 0x0
     * size, fails both tests, and size comes back unchanged.
     */
    public final SizeF fitSize(SizeF size, SizeF bounds) {
        float ratio = size.width / size.height;
        if (bounds.width / bounds.height >= ratio) {
            size = new SizeF(bounds.height * ratio, bounds.height, null, 4, null);
        } else if (ratio > ((float) 0)) {
            size = new SizeF(bounds.width, bounds.width / ratio, null, 4, null);
        }
        return size;
    }

    /**
     * A null sizeF does nothing, and the bitmap is not shown. Otherwise sizing, the bitmap and the
     * indicator layout are applied together later from the cover ImageView's queue.
     */
    public final void setCoverImage(Bitmap bitmap, SizeF sizeF) {
        Intrinsics.c(bitmap, "bitmap");
        if (sizeF != null) {
            ExportProgressViewBinding exportProgressViewBinding = this.binding;
            if (exportProgressViewBinding != null) {
                ImageView imageView = exportProgressViewBinding.ivExportCover;
                imageView.post(new ExportCoverRunnable(imageView, this, sizeF, bitmap));
                return;
            }
            Intrinsics.f("viewBinding");
            throw null;
        }
    }

    /**
     * Applies visibility to the group and the percent text, and to the indicator and track only
     * while showIndicator holds; otherwise those two stay GONE.
     */
    public final void setProgressVisibility(int visibility) {
        ExportProgressViewBinding exportProgressViewBinding = this.binding;
        if (exportProgressViewBinding != null) {
            Group group = exportProgressViewBinding.groupExportProgress;
            Intrinsics.b(group, "viewBinding.groupExportProgress");
            group.setVisibility(visibility);
            ExportProgressViewBinding textBinding = this.binding;
            if (textBinding != null) {
                TextView textView = textBinding.tvExportProgress;
                Intrinsics.b(textView, "tvExportProgress");
                textView.setVisibility(visibility);
                ExportProgressViewBinding indicatorBinding = this.binding;
                if (indicatorBinding != null) {
                    int trackVisibility = 8;
                    ImageView imageView = indicatorBinding.ivIndicator;
                    Intrinsics.b(imageView, "ivIndicator");
                    imageView.setVisibility(this.showIndicator ? visibility : 8);
                    ExportProgressViewBinding trackBinding = this.binding;
                    if (trackBinding != null) {
                        View view = trackBinding.viewTrack;
                        Intrinsics.b(view, "viewTrack");
                        if (this.showIndicator) {
                            trackVisibility = visibility;
                        }
                        view.setVisibility(trackVisibility);
                        // Only GONE hides the shader and starts playHideAnimation; VISIBLE or
                        // INVISIBLE changes visibility alone.
                        if (visibility == 8) {
                            ExportProgressViewBinding shaderBinding = this.binding;
                            if (shaderBinding != null) {
                                View shader = shaderBinding.viewShader;
                                Intrinsics.b(shader, "viewBinding.viewShader");
                                shader.setVisibility(8);
                                playHideAnimation();
                                return;
                            }
                            Intrinsics.f("viewBinding");
                            throw null;
                        }
                        return;
                    }
                    Intrinsics.f("viewBinding");
                    throw null;
                }
                Intrinsics.f("viewBinding");
                throw null;
            }
            Intrinsics.f("viewBinding");
            throw null;
        }
        Intrinsics.f("viewBinding");
        throw null;
    }

    @SuppressLint({"SetTextI18n"})
    public final void updateProgress(int percent) {
        if (percent != this.progress) {
            ExportProgressViewBinding exportProgressViewBinding = this.binding;
            if (exportProgressViewBinding != null) {
                TextView textView = exportProgressViewBinding.tvExportProgress;
                Intrinsics.b(textView, "viewBinding.tvExportProgress");
                textView.setText(percent + "%");
                updateShaderWidth(percent);
                rotateIndicator();
                this.progress = percent;
                return;
            }
            Intrinsics.f("viewBinding");
            throw null;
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
