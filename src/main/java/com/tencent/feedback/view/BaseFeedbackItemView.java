/*
 * Base class for one row of a feedback form, with defaults that subclasses override: it always
 * validates, returns empty data and ignores setContent. setProperty sizes the row from
 * getDefaultHeight and getDefaultMartin, both converted from dp to px. For level-2 items it also
 * pads trailingView and hides iconView, so subclasses must assign those before calling
 * super.setProperty. Both constructors cast the context to Activity, so a non-Activity context
 * throws ClassCastException.
 */
package com.tencent.feedback.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.feedback.bean.FeedbackItemDetail;

import app.util2.StringUtils;

public class BaseFeedbackItemView extends FrameLayout {
    public static final Integer LEVEL_NORMAL = 1;
    public static final Integer LEVEL_HIGH = 2;
    public Activity activity;
    public View trailingView;
    public ImageView iconView;
    public boolean custom;

    public BaseFeedbackItemView(Context context) {
        super(context);
        this.activity = ((Activity) context);
    }

    public BaseFeedbackItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = ((Activity) context);
    }

    public boolean validate() {
        return true;
    }

    public String getData() {
        return "";
    }

    public void setContent(String data) {
    }

    public int getDefaultHeight() {
        return 50;
    }

    public int getDefaultMartin() {
        return 1;
    }

    public void setProperty(FeedbackItemDetail detail) {
        this.custom = detail.isCustom();
        int height = StringUtils.dip2px(this.activity, getDefaultHeight());
        int martin = StringUtils.dip2px(this.activity, getDefaultMartin());
        // -1 is MATCH_PARENT, so the row fills the parent's width and is fixed at 50dp high unless
        // a subclass overrides the height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, height);
        params.topMargin = martin;
        setLayoutParams(params);
        // Second-level items get extra right padding and hide the head icon.
        if (LEVEL_HIGH.equals(detail.getLevel())) {
            int trailPadding = StringUtils.dip2px(this.activity, 18.0F);
            // Both views are null-checked because a subclass that never assigns them, such as
            // CategorySelectItemView, still reaches this branch.
            if (this.trailingView != null)
                this.trailingView.setPadding(0, 0, trailPadding, 0);
            if (this.iconView != null)
                this.iconView.setVisibility(View.INVISIBLE);
        }
    }
}
