/*
 * Callback with success and failure outcomes, registered through Toggle.addListener.
 */
package com.tencent.ft;

public interface ToggleListener {
    void onFailure();

    void onSuccess();
}
