package com.tencent.guide;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.List;

import app.guide.api.GuideConfig;
import app.guide.api.GuideContent;
import app.guide.api.GuideViewsKt;

/**
 * A built guide: shows a {@link MaskView} over an Activity (or a given view group) that highlights
 * the target view and places the components' views beside it, until it is dismissed.
 */
public class Guide {
    private final GuideConfig config;
    private final List<GuideContent> components;
    private final GuideBuilder.OnVisibilityChangedListener listener;
    private final int enterAnimationId;
    private final int exitAnimationId;
    private final boolean dimmed;
    private MaskView maskView;

    Guide(GuideConfig config, List<GuideContent> components, GuideBuilder.OnVisibilityChangedListener listener,
          int enterAnimationId, int exitAnimationId, boolean dimmed) {
        this.config = config;
        this.components = components;
        this.listener = listener;
        this.enterAnimationId = enterAnimationId;
        this.exitAnimationId = exitAnimationId;
        this.dimmed = dimmed;
    }

    public void show(Activity activity) {
        show(activity, (ViewGroup) activity.getWindow().getDecorView());
    }

    /** Shows the guide over [overlay], which should cover the target. */
    public void show(Activity activity, ViewGroup overlay) {
        if (maskView != null) {
            return;
        }
        MaskView mask = new MaskView(activity);
        mask.setMaskColor(activity.getResources().getColor(config.getBackgroundColor()));
        mask.setMaskAlpha(dimmed ? config.getAlpha() : 0);
        if (config.getHighlight()) {
            mask.setCornerRadius(config.getRadius());
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (GuideContent component : components) {
            mask.addView(GuideViewsKt.inflateContent(inflater, component));
        }
        mask.setOnTouchListener((v, event) -> {
            if (config.getDismissible() && event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return config.getTouchable();
        });
        maskView = mask;
        overlay.addView(mask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mask.post(() -> updateTargetRect(mask));
        updateTargetRect(mask);
        if (enterAnimationId != 0) {
            mask.startAnimation(AnimationUtils.loadAnimation(activity, enterAnimationId));
        }
        if (listener != null) {
            listener.onShown();
        }
    }

    private void updateTargetRect(MaskView mask) {
        View target = config.getView();
        if (target == null) {
            return;
        }
        int[] location = new int[2];
        mask.getLocationInWindow(location);
        android.graphics.Rect rect = GuideViewsKt.getViewRect(target, location[0], location[1]);
        rect.set(rect.left - config.getLeft(), rect.top - config.getTop(),
                rect.right + config.getRight(), rect.bottom + config.getBottom());
        mask.setTargetRect(rect);
    }

    /** Removes the guide (after the exit animation, if any) and tells the listener. */
    public void dismiss() {
        final MaskView mask = maskView;
        if (mask == null) {
            return;
        }
        maskView = null;
        final ViewGroup parent = (ViewGroup) mask.getParent();
        if (exitAnimationId != 0 && parent != null) {
            Animation exit = AnimationUtils.loadAnimation(mask.getContext(), exitAnimationId);
            exit.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Without its finished animation, the removed mask is not drawn once more as a leaving child.
                    parent.post(() -> {
                        mask.clearAnimation();
                        parent.removeView(mask);
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mask.startAnimation(exit);
        } else if (parent != null) {
            parent.removeView(mask);
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
