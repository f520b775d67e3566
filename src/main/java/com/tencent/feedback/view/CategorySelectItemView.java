/*
 * Form row that stores a chosen category id and opens CategoryActivity with the current id when
 * tapped. levelId starts as null when GlobalValues requires a category, so validate fails until
 * setLevelId stores a value. Otherwise it starts as a non-empty placeholder that passes
 * validation. getData hands levelId to the form, while setContent only changes the shown text and
 * leaves levelId alone.
 */
package com.tencent.feedback.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.feedback.activity.CategoryActivity;
import com.tencent.feedback.base.GlobalValues;
import com.tencent.feedback.bean.FeedbackItemDetail;

import app.feedback.resources.FeedbackStrings;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.report.ReportEvents;
import app.util2.StringUtils;
import app.feedback.util.ToastUtil;
import video.report.api.ClickTracker;

public class CategorySelectItemView extends BaseFeedbackItemView {
    public TextView contentView;
    public String levelId;
    public TextView titleView;

    public CategorySelectItemView(Context context) {
        super(context);
        // The choice made here decides whether validate passes before the user picks anything.
        this.levelId = (GlobalValues.instance.categoryRequired ? null : "id");

        initView();
    }

    public final void initView() {
        // Inflating with this as the root attaches the layout directly under this FrameLayout.
        View view = this.activity.getLayoutInflater().inflate(LayoutResources.dcl_fb_layout_selectable_item, this);
        this.contentView = ((TextView) view.findViewById(IdResources.tv_content));
        this.titleView = ((TextView) view.findViewById(IdResources.tv_title));
    }

    @Override
    public String getData() {
        return this.levelId;
    }

    @Override
    public void setContent(String text) {
        this.contentView.setText(text);
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    @Override
    public void setProperty(FeedbackItemDetail detail) {
        super.setProperty(detail);
        this.titleView.setText(detail.getTitle());
        this.contentView.setText(detail.getDefaultValue());
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // levelId is read at click time, not when the listener is created, so the activity
                // receives the latest value set through setLevelId.
                CategoryActivity.launch(CategorySelectItemView.this.activity, CategorySelectItemView.this.levelId);
                ClickTracker.getInstance().trackClick(v);
            }
        });
    }

    @Override
    public boolean validate() {
        // Empty and null both fail: a toast asks for a category and exposure event "2" is
        // reported, the same path EditorItemView uses with "1".
        if (StringUtils.isEmpty(this.levelId)) {
            ToastUtil.showToast(this.activity, this.activity.getString(FeedbackStrings.feedback_input_category));
            ReportEvents.reportToastExposure("2");
            return false;
        }
        return true;
    }
}
