// Stand-in for the ThumbPlayer download proxy's log switch: keeps the listener that would receive the proxy's logs.
package com.tencent.thumbplayer.core.downloadproxy.utils;

import com.tencent.thumbplayer.core.downloadproxy.api.ITPDLProxyLogListener;

public final class TPDLProxyLog {
    private static ITPDLProxyLogListener listener;

    private TPDLProxyLog() {
    }

    public static void setLogListener(int version, ITPDLProxyLogListener logListener) {
        listener = logListener;
    }
}
