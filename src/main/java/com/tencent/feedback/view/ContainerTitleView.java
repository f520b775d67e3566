/*
 * Collapsible section header whose wrapper toggles an expanded flag when tapped. Each toggle swaps
 * the arrow between down (expanded) and right (collapsed) and shows or hides the attached
 * container. State starts expanded, and setContainer does not apply the current state to the new
 * container. A container attached after a collapse therefore keeps its own visibility until the
 * next toggle.
 */
package com.tencent.feedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.feedback.resources.FeedbackDrawables;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import video.report.api.ClickTracker;

public class ContainerTitleView extends FrameLayout {
    public View container;
    public boolean expanded = true;
    public ImageView moreIcon;
    public View wrapper;

    public ContainerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the header layout inside this FrameLayout, so
        // findViewById below searches it.
        View view = FrameLayout.inflate(context, LayoutResources.dcl_fb_layout_title_item, this);
        this.wrapper = view.findViewById(IdResources.wrapper);
        this.moreIcon = ((ImageView) view.findViewById(IdResources.icon_more));
        this.wrapper.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ContainerTitleView.this.toggle();
                                                ClickTracker.getInstance().trackClick(v);
                                            }
                                        }
        );
    }

    public final void toggle() {
        this.expanded = !this.expanded;
        // The icon is chosen from the new state: down means the section is now open.
        int i = this.expanded ? FeedbackDrawables.icon_more_arrow_down : FeedbackDrawables.icon_more_arrow_right;
        this.moreIcon.setImageResource(i);
        // Without a container, a toggle still flips the flag and the arrow.
        if (this.container != null) {
            // GONE rather than INVISIBLE removes the collapsed section's space from the layout.
            this.container.setVisibility(this.expanded ? View.VISIBLE : View.GONE);
        }
    }

    public void setContainer(View container) {
        this.container = container;
    }
}
