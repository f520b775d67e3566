package com.tencent.guide;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.guide.api.GuideConfig;
import app.guide.api.GuideContent;

/** Collects a guide's target, mask settings, animations, components and listener, then builds the {@link Guide}. */
public class GuideBuilder {

    /** The guide was shown or dismissed. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    private final GuideConfig config = new GuideConfig();
    private final List<GuideContent> components = new ArrayList<>();
    private OnVisibilityChangedListener listener;
    private int enterAnimationId;
    private int exitAnimationId;
    private boolean hasBlur = true;
    private boolean built;

    public GuideBuilder setTargetView(View view) {
        checkNotBuilt();
        config.setView(view);
        return this;
    }

    /** The id of the view to focus inside the target; 0 keeps the target itself. */
    public GuideBuilder setFocusViewId(int id) {
        checkNotBuilt();
        config.setTargetId(id);
        return this;
    }

    /** Mask alpha, 0 (clear) to 255 (opaque). */
    public GuideBuilder setAlpha(int alpha) {
        checkNotBuilt();
        config.setAlpha(alpha);
        return this;
    }

    /** Whether the screen around the target is dimmed. */
    public GuideBuilder setHasBlur(boolean hasBlur) {
        checkNotBuilt();
        this.hasBlur = hasBlur;
        return this;
    }

    /** Whether a tap anywhere dismisses the guide. */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        checkNotBuilt();
        config.setDismissible(autoDismiss);
        return this;
    }

    /** Whether the hole over the target gets the configured round corners. */
    public GuideBuilder setHighTargetCorner(boolean highlight) {
        checkNotBuilt();
        config.setHighlight(highlight);
        return this;
    }

    public GuideBuilder setEnterAnimationId(int animationId) {
        checkNotBuilt();
        enterAnimationId = animationId;
        return this;
    }

    public GuideBuilder setExitAnimationId(int animationId) {
        checkNotBuilt();
        exitAnimationId = animationId;
        return this;
    }

    public GuideBuilder addComponent(GuideContent component) {
        checkNotBuilt();
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        checkNotBuilt();
        this.listener = listener;
        return this;
    }

    /** Builds the guide; the builder can't be changed afterwards. */
    public Guide createGuide() {
        checkNotBuilt();
        built = true;
        return new Guide(config, new ArrayList<>(components), listener, enterAnimationId, exitAnimationId, hasBlur);
    }

    private void checkNotBuilt() {
        if (built) {
            throw new IllegalStateException("Already created, rebuild a new one.");
        }
    }
}
