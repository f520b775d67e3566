package com.tencent.feedback.base;

/**
 * A loading indicator shown while a feedback request runs.
 */
public interface ILoadingView {
    void show();

    void dismiss();
}
