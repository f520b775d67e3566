/*
 * A form item that shows one option chosen from a key-to-label map. setProperty stores the map,
 * the default key and the title, and makes the whole view clickable. A tap opens UrgencyDialog,
 * and the chosen key becomes the value getData returns, while its label is shown in contentView.
 */
package com.tencent.feedback.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import video.report.api.ClickTracker;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import feedback.ui.UrgencyDialog;

import com.tencent.feedback.bean.FeedbackItemDetail;

import java.util.Map;

public class SelectableItemView extends BaseFeedbackItemView {

    public String selectedValue;
    public String title;
    public Map<String, String> options;
    public TextView titleView;
    public TextView contentView;

    public SelectableItemView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        View view = activity.getLayoutInflater().inflate(LayoutResources.dcl_fb_layout_selectable_item, this);
        contentView = view.findViewById(IdResources.tv_content);
        titleView = view.findViewById(IdResources.tv_title);
        iconView = view.findViewById(IdResources.icon_head);
        trailingView = view.findViewById(IdResources.wrapper);
    }

    /**
     * 打开 选择弹框
     */
    public final void openSelectDialog() {
        // options and title are filled only by setProperty, so the dialog receives nulls if it
        // opens before that call.
        UrgencyDialog dialog = new UrgencyDialog(activity, options, title);
        dialog.setListener(new UrgencyDialog.OptionSelectListener() {
            @Override
            public void onOptionSelected(String value) {
                // The key is kept for getData, and only its mapped label is displayed.
                selectedValue = value;
                contentView.setText(options.get(selectedValue));
            }
        });
        dialog.show();
    }

    /**
     * 获取已选择的值
     */
    @Override
    public String getData() {
        // Returns the option key, not its label; this is null if no default was given and nothing
        // was picked.
        return selectedValue;
    }

    @Override
    public void setContent(String content) {
        // Changes only the displayed text; selectedValue is untouched, so getData still returns
        // the earlier key.
        contentView.setText(content);
    }

    /**
     * 设置配置项
     */
    @Override
    public void setProperty(FeedbackItemDetail feedbackItemDetail) {
        super.setProperty(feedbackItemDetail);
        options = feedbackItemDetail.getOptions();
        selectedValue = feedbackItemDetail.getDefaultValue();
        title = feedbackItemDetail.getTitle();
        titleView.setText(title);
        String defaultKey = feedbackItemDetail.getDefaultValue();
        // The label is looked up by the default key; a key that is missing from the map gives a
        // null label.
        String defaultText = feedbackItemDetail.getOptions().get(defaultKey);
        contentView.setText(defaultText);

        // Each call to setProperty installs a new listener that replaces the previous one.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectDialog();
                // The click is reported after the dialog has been shown.
                ClickTracker.getInstance().reportClick(v);
            }
        });
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
