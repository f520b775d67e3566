package com.tencent.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.dialog.FeedbackDialog;

/**
 * A bare page that hosts the shake feedback dialog, so the dialog can be shown from any context;
 * the dialog finishes it when an item or close is clicked.
 */
public class FeedbackDialogWrapperActivity extends Activity {
    private static FeedbackDialog.Builder pendingBuilder;

    public static void show(Context context, FeedbackDialog.Builder builder) {
        pendingBuilder = builder;
        Intent intent = new Intent(context, FeedbackDialogWrapperActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedbackDialog.Builder builder = pendingBuilder;
        if (builder == null) {
            finish();
            return;
        }
        builder.show2(this);
    }
}
