/*
 * Panel of tappable history entries laid out in rows inside historyContainer. Each addItem call
 * appends one TextView. Tapping an entry passes its text to the ResultCallback set through
 * setCallback. The layout is inflated only for an Activity context, so addItem and setCallback's
 * consumers assume the view was built with an Activity.
 */
package com.tencent.feedback.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.StringUtils;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.modules.feedback.callback.ResultCallback;
import video.report.api.ClickTracker;

public class FloatHistoryView extends FrameLayout {
    public Activity activity;
    public ResultCallback<String> callback;
    public LinearLayout historyContainer;

    public FloatHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if ((context instanceof Activity)) {
            this.activity = ((Activity) context);
            View via = this.activity.getLayoutInflater().inflate(LayoutResources.dcl_fb_layout_float_history, this);
            this.historyContainer = ((LinearLayout) via.findViewById(IdResources.layout_wrapper));
            // One empty row is added up front so the first addItem has a row to fill.
            LinearLayout ll = new LinearLayout(this.activity);
            this.historyContainer.addView(ll);
        }
    }

    public void setCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    // Items are laid out in rows of at most three; a new row is started when the last one is full.
    public void addItem(final String item) {
        // On an empty container this is -1, getChildAt returns null, and the new-row branch runs.
        int index = this.historyContainer.getChildCount() - 1;
        LinearLayout ll = (LinearLayout) this.historyContainer.getChildAt(index);
        if ((ll != null) && (ll.getChildCount() < 3)) {
            // -2 is WRAP_CONTENT, and weight 1 lets the items in a row share its width equally.
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(-2, -2);
            int offset = StringUtils.dip2px(this.activity, 6.0F);
            lParams.leftMargin = offset;
            lParams.rightMargin = offset;
            lParams.topMargin = offset;
            lParams.weight = 1.0F;
            View v = this.activity.getLayoutInflater().inflate(LayoutResources.dcl_fb_layout_float_history_item, null);

            TextView textView = (TextView) v.findViewById(IdResources.dcl_item_text);
            // Width is capped at 36dp, so longer text is wrapped or cut by the TextView.
            textView.setMaxWidth(StringUtils.dip2px(getContext(), 36.0F));
            textView.setLayoutParams(lParams);
            textView.setText(item);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at tap time, so it must be set before any entry is
                    // tapped.
                    FloatHistoryView.this.callback.onCall(item);
                    ClickTracker.getInstance().trackClick(v);
                }
            });
            ll.addView(textView);
        } else {
            // The recursive call now finds a row with 0 children, so it recurses only one level.
            // For example, seven items give rows of 3, 3 and 1.
            LinearLayout temp = new LinearLayout(getContext());
            this.historyContainer.addView(temp);
            addItem(item);
        }
    }
}
