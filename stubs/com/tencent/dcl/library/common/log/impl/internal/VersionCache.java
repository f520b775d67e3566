// Stand-in for the DCL log library's version cache (maker's library, not available).
package com.tencent.dcl.library.common.log.impl.internal;

public class VersionCache {
    public static final VersionCache INSTANCE = new VersionCache();
    public volatile String versionName;
}
