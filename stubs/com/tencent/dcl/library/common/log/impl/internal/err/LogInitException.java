// Stand-in for the DCL log library's init error (maker's library, not available): an error code and message.
package com.tencent.dcl.library.common.log.impl.internal.err;

public class LogInitException extends Exception {
    public final int code;

    public LogInitException(int code, String message) {
        super(message);
        this.code = code;
    }
}
