// Stand-in for the DCL log library's environment holder (maker's library, not available): keeps the app version.
package com.tencent.dcl.library.common.log.impl.internal;

public class LogEnvironment {
    public static final LogEnvironment INSTANCE = new LogEnvironment();
    public volatile String appVersion;
}
