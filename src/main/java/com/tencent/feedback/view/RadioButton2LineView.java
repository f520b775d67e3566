/*
 * A feedback form item that shows a title and a radio group built from the detail's option map,
 * one button per entry. Buttons get ids 1, 2, 3... in the map's iteration order. getData returns
 * the checked button's id as a string, which is "-1" when nothing is checked. The button whose key
 * equals the default value starts checked. setProperty adds buttons without clearing old ones, so
 * calling it twice duplicates the options.
 */
package com.tencent.feedback.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.feedback.bean.FeedbackItemDetail;

import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.report.ReportEvents;
import app.util2.StringUtils;
import video.report.api.ClickTracker;

import java.util.Map;

public class RadioButton2LineView extends BaseFeedbackItemView {
    public TextView titleView;
    public RadioGroup radioGroup;
    /**
     * Option key to button label; it is set in setProperty, and addOptionButton reads labels from
     * it, so it must be assigned before any button is added.
     */
    public Map<String, String> options;

    public RadioButton2LineView(Context context) {
        super(context);
        initViews();
    }

    /**
     * The button is inflated without a parent, so its layout params and the 8dp left margin are
     * set by hand. Its id is the position i, not the key, and a click reports that same number.
     */
    public final void addOptionButton(String key, String defaultValue, final int i) {
        RadioButton btn = (RadioButton) activity.getLayoutInflater().inflate(LayoutResources.dcl_fb_view_radio_btn, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) StringUtils.dpToPx(activity, 8);
        btn.setLayoutParams(params);
        btn.setId(i);
        btn.setText(options.get(key));
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportEvents.reportFeedbackIcon(String.valueOf(i));
                ClickTracker.getInstance().onViewClicked(v);
            }
        });
        radioGroup.addView(btn);

        // The match is on the option key, not its label. For example, with options {"a": "Yes",
        // "b": "No"} and default "b", the second button (id 2) starts checked.
        if (key != null && key.equals(defaultValue)) {
            radioGroup.check(btn.getId());
        }
    }

    /**
     * Also fills the inherited icon and trailing views from this layout.
     */
    public final void initViews() {
        View view = activity.getLayoutInflater().inflate(LayoutResources.dcl_fb_layout_radio_button_2line_item, this);
        titleView = view.findViewById(IdResources.tv_title);
        radioGroup = view.findViewById(IdResources.radio_group);
        iconView = view.findViewById(IdResources.icon_head);
        trailingView = view.findViewById(IdResources.wrapper);
    }

    @Override
    public String getData() {
        return String.valueOf(radioGroup.getCheckedRadioButtonId());
    }

    @Override
    public int getDefaultHeight() {
        return 80;
    }

    /**
     * Options must be non-null before the loop. With a map such as {"x", "y", "z"} the buttons get
     * ids 1, 2 and 3, and getData later returns one of those numbers as text.
     */
    @Override
    public void setProperty(FeedbackItemDetail detail) {
        super.setProperty(detail);
        titleView.setText(detail.getTitle());
        setContent(detail.getDefaultValue());
        options = detail.getOptions();
        String defaultValue = detail.getDefaultValue();
        int i = 1;
        for (String key : options.keySet()) {
            addOptionButton(key, defaultValue, i);
            i++;
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
