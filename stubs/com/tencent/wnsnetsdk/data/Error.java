// Stand-in for the WNS SDK's error table: turns a WNS result code into the text shown in logs and results.
package com.tencent.wnsnetsdk.data;

public final class Error {
    private Error() {
    }

    public static String getErrorMessage(int errorCode) {
        return getErrorMessage(errorCode, null);
    }

    /** The server's own message when it sent one, else a text naming the code. */
    public static String getErrorMessage(int errorCode, String errorMsg) {
        if (errorMsg != null && !errorMsg.isEmpty()) {
            return errorMsg;
        }
        return errorCode == 0 ? "" : "WNS error " + errorCode;
    }
}
