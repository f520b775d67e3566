/*
 * Text-entry row in the feedback form: a title, an EditText and an optional "more" icon. getData
 * returns the editor text, and setContent replaces it. setProperty sets the title and a
 * required-or-optional hint. validate rejects an empty field only when the item is required.
 * iconView and trailingView are assigned in initView, before any setProperty call, so the base
 * class can hide the head icon and pad the wrapper for level-2 items.
 */
package com.tencent.feedback.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.feedback.bean.FeedbackItemDetail;

import app.feedback.resources.FeedbackStrings;
import app.feedback.resources.IdResources;
import app.feedback.resources.LayoutResources;
import app.report.ReportEvents;
import app.util2.StringUtils;
import app.feedback.util.ToastUtil;

public class EditorItemView
        extends BaseFeedbackItemView {
    public EditText editor;
    public ImageView moreIcon;
    public boolean required;
    public TextView titleView;

    public EditorItemView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        View view = this.activity.getLayoutInflater().inflate(LayoutResources.dcl_fb_layout_editor_item, this);
        this.titleView = ((TextView) view.findViewById(IdResources.title));
        this.editor = ((EditText) view.findViewById(IdResources.editor));
        this.iconView = ((ImageView) view.findViewById(IdResources.icon_head));
        // The wrapper serves as trailingView, so level-2 items get their 18dp right padding on it.
        this.trailingView = view.findViewById(IdResources.wrapper);
        this.moreIcon = ((ImageView) view.findViewById(IdResources.icon_more));
    }

    public boolean isEditorFocused() {
        return this.editor.isFocused();
    }

    @Override
    public String getData() {
        return this.editor.getText().toString();
    }

    public String getTitle() {
        return this.titleView.getText().toString();
    }

    @Override
    public void setContent(String text) {
        this.editor.setText(text);
    }

    public void setMoreIconClickListener(View.OnClickListener listener) {
        // The icon is made visible whenever a listener is attached.
        this.moreIcon.setVisibility(View.VISIBLE);
        this.moreIcon.setOnClickListener(listener);
    }

    @Override
    public void setProperty(FeedbackItemDetail detail) {
        super.setProperty(detail);
        this.required = detail.isRequired();
        this.titleView.setText(detail.getTitle());
        // The hint tells the user whether the field must be filled.
        int i = this.required ? FeedbackStrings.feedback_required : FeedbackStrings.feedback_optional;
        this.editor.setHint(this.activity.getString(i));
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    @Override
    public boolean validate() {
        // Optional items always pass, even when empty.
        if ((this.required) && (StringUtils.isEmpty(getData()))) {
            // The toast joins the "empty" prefix with the row's current title, which setTitle may
            // have changed since setProperty.
            String str = this.activity.getString(FeedbackStrings.feedback_toast_empty) + this.titleView.getText().toString();
            ToastUtil.showToast(this.activity, str);
            ReportEvents.reportToastExposure("1");
            return false;
        }
        return true;
    }
}
