// Stand-in for the WNS SDK's unchecked exception (com.tencent.wnsnetsdk.base), thrown on a misuse of the SDK.
package com.tencent.wnsnetsdk.base;

public class BaseLibException extends RuntimeException {
    public BaseLibException(String message) {
        super(message);
    }
}
