// Stand-in for the ThumbPlayer download proxy's start-up settings (platform, app version, guid, cache folder).
package com.tencent.thumbplayer.core.downloadproxy.api;

public class TPDLProxyInitParam {
    public final int platform;
    public final String appVersion;
    public final String guid;
    public final String cacheDir;

    public TPDLProxyInitParam(int platform, String appVersion, String guid, String cacheDir) {
        this.platform = platform;
        this.appVersion = appVersion;
        this.guid = guid;
        this.cacheDir = cacheDir;
    }
}
