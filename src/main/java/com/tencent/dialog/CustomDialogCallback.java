package com.tencent.dialog;

/**
 * Click of one item of the feedback dialog.
 */
public interface CustomDialogCallback {
    void onClick();
}
