/*
 * A form item with two radio buttons that stores the choice as the code "1" (left) or "2" (right).
 * The constructor inflates the layout, and setProperty then fills the title and the two labels
 * from the item's options and checks the default through setContent. getData reads the checked
 * button back as the same code.
 */
package com.tencent.feedback.view;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;

import com.tencent.feedback.bean.FeedbackItemDetail;

public class RadioButtonItemView extends BaseFeedbackItemView {

    public RadioButton leftRadio;
    public RadioButton rightRadio;
    public TextView titleView;
    public RadioGroup radioGroup;

    public RadioButtonItemView(Context context) {
        super(context);
        initViews();
    }

    /**
     * This runs from the constructor, so every view field is set before setProperty or getData can
     * touch it; iconView and trailingView are inherited fields filled here for the base class.
     */
    public final void initViews() {
        View view = activity.getLayoutInflater().inflate(LayoutResources.dcl_fb_layout_radio_button_item, this);
        titleView = view.findViewById(IdResources.tv_title);
        radioGroup = view.findViewById(IdResources.radio_group);
        leftRadio = view.findViewById(IdResources.rb_left);
        rightRadio = view.findViewById(IdResources.rb_right);
        iconView = view.findViewById(IdResources.icon_head);
        trailingView = view.findViewById(IdResources.wrapper);
    }

    @Override
    public String getData() {
        // When neither button is checked, the result is the empty string, not null.
        if (radioGroup.getCheckedRadioButtonId() == IdResources.rb_left) {
            return "1";
        } else if (radioGroup.getCheckedRadioButtonId() == IdResources.rb_right) {
            return "2";
        } else {
            return "";
        }
    }

    @Override
    public void setContent(String content) {
        // Any value other than "1" or "2", including null, leaves the current check as it is
        // rather than clearing it.
        if ("1".equals(content)) {
            radioGroup.check(IdResources.rb_left);
        } else if ("2".equals(content)) {
            radioGroup.check(IdResources.rb_right);
        }
    }

    @Override
    public void setProperty(FeedbackItemDetail feedbackItemDetail) {
        super.setProperty(feedbackItemDetail);
        titleView.setText(feedbackItemDetail.getTitle());
        // The labels come from the option keys "1" and "2", the same codes getData returns, so the
        // options map must use exactly these keys.
        leftRadio.setText(feedbackItemDetail.getOptions().get("1"));
        rightRadio.setText(feedbackItemDetail.getOptions().get("2"));
        // The default is applied only after the labels are set; for example, a default of "2"
        // checks the right button, and getData then returns "2".
        setContent(feedbackItemDetail.getDefaultValue());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
