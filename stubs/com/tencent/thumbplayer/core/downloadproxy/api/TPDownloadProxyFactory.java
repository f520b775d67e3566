// Stand-in for the ThumbPlayer download proxy factory: one local-file proxy per SDK version.
package com.tencent.thumbplayer.core.downloadproxy.api;

import java.util.HashMap;
import java.util.Map;

public final class TPDownloadProxyFactory {
    private static final Map<Integer, ITPDownloadProxy> PROXIES = new HashMap<>();

    private TPDownloadProxyFactory() {
    }

    public static synchronized ITPDownloadProxy getTPDownloadProxy(int version) {
        ITPDownloadProxy proxy = PROXIES.get(version);
        if (proxy == null) {
            proxy = new LocalDownloadProxy();
            PROXIES.put(version, proxy);
        }
        return proxy;
    }
}
