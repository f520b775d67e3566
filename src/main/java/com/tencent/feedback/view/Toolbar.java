/*
 * A header bar, inflated from a layout, with a title, a back icon, a menu icon and a menu text.
 * All four are configured from XML attributes, and each optional element is hidden when its
 * attribute is absent. The setters attach click handlers afterwards; only back-icon clicks are
 * also reported to ClickTracker.
 */
package com.tencent.feedback.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import video.report.api.ClickTracker;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.feedback.resources.StyleableResources;

public class Toolbar extends FrameLayout {

    public TextView titleText;
    public ImageView backIcon;
    public ImageView menuIcon;
    public TextView menuText;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = FrameLayout.inflate(context, LayoutResources.dcl_fb_layout_feedback_toolbar, this);
        titleText = view.findViewById(IdResources.title);
        backIcon = view.findViewById(IdResources.back);
        menuIcon = view.findViewById(IdResources.menu);
        menuText = view.findViewById(IdResources.menu_text);

        // The styled attributes are read from the XML attrs and must be recycled once all reads
        // are done.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableResources.Toolbar);

        String title = typedArray.getString(StyleableResources.Toolbar_toolbar_title);
        // A missing title attribute keeps whatever text the inflated layout already has.
        if (title != null) {
            titleText.setText(title);
        }


        // 根据属性设置图标页面展示
        int icon = typedArray.getResourceId(StyleableResources.Toolbar_toolbar_icon, -1);
        // -1 is the fallback meaning the attribute was not set; GONE removes the icon from the
        // layout, so it takes no space.
        if (icon != -1) {
            backIcon.setImageResource(icon);
        } else {
            backIcon.setVisibility(GONE);
        }

        int menu = typedArray.getResourceId(StyleableResources.Toolbar_toolbar_menu, -1);
        if (menu != -1) {
            menuIcon.setImageResource(menu);
        } else {
            menuIcon.setVisibility(GONE);
        }

        String menuStr = typedArray.getString(StyleableResources.Toolbar_toolbar_menu_text);
        // Both a null and an empty menu text hide the text view.
        if (!TextUtils.isEmpty(menuStr)) {
            menuText.setText(menuStr);
        } else {
            menuText.setVisibility(GONE);
        }
        // This comes after the last read, because a TypedArray must not be read once it is
        // recycled.
        typedArray.recycle();
    }

    /**
     * Hides only the icon; the menu text keeps its current visibility.
     */
    public void hideMenu() {
        menuIcon.setVisibility(GONE);
    }

    public void setBackIconClickListener(final OnClickListener listener) {
        backIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first and the click is reported after it; a null
                // listener throws when the icon is tapped.
                listener.onClick(v);
                ClickTracker.getInstance().reportClick(v);
            }
        });
    }

    public void setMenuClickListener(OnClickListener listener) {
        // Unlike the back icon, menu clicks are passed straight through and are not reported.
        menuIcon.setOnClickListener(listener);
    }

    public void setMenuTextClickListener(OnClickListener listener) {
        menuText.setOnClickListener(listener);
    }

    public void setTitleText(String string) {
        titleText.setText(string);
    }
}
