/*
 * Callback with one method that receives a byte buffer.
 */
package com.tencent.cosupload.upload;

public interface StreamReadCallback {
    void onRead(byte[] buffer);
}
