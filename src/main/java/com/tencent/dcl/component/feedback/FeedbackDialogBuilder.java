/*
 * Adapts the DialogBuilder interface onto the feedback dialog builder taken from the
 * FeedbackManager singleton. Each added button becomes a dialog item whose click is passed on to
 * the caller's listener.
 */
package com.tencent.dcl.component.feedback;

import android.content.Context;

import com.tencent.dialog.CustomDialogCallback;
import com.tencent.feedback.base.FeedbackManager;

import feedback.api.DialogBuilder;
import feedback.api.DialogClickListener;
import app.dialog.FeedbackDialog;

/**
 * 反馈框交互 
 * 
 */
public class FeedbackDialogBuilder implements DialogBuilder {

	public FeedbackDialog.Builder builder;

	public FeedbackDialogBuilder(Context context) {
		builder = FeedbackManager.getInstance().getBuilder();
	}
	
	@Override
	public DialogBuilder addButton(String message, final DialogClickListener callback) {
		builder.addItem(message, new CustomDialogCallback() {
			@Override
			public void onClick() {
				callback.onClick();
			}
		});
		// Returns itself so that addButton calls can be chained.
		return this;
	}

}
