package com.tencent.feedback.base;

import android.content.Context;

/**
 * Base of the feedback pages' presenters: holds the page's context.
 */
public class BasePresenter {
    public Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }
}
