// Stand-in for the ThumbPlayer download proxy's log sink.
package com.tencent.thumbplayer.core.downloadproxy.api;

public interface ITPDLProxyLogListener {
    int d(String fileName, int logType, String tag, String msg);

    int i(String fileName, int logType, String tag, String msg);

    int w(String fileName, int logType, String tag, String msg);

    int e(String fileName, int logType, String tag, String msg);
}
