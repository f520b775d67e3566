// Stand-in for the ThumbPlayer download proxy's offline-download listener.
package com.tencent.thumbplayer.core.downloadproxy.api;

import java.util.Map;

public interface ITPOfflineDownloadListener {
    void onDownloadProgressUpdate(int playableDurationMS, int downloadSpeedKBs, long currentDownloadSizeByte,
            long totalFileSizeByte, String exInfo);

    void onDownloadStatusUpdate(int status);

    void onDownloadCdnUrlUpdate(String url);

    void onDownloadCdnUrlInfoUpdate(String url, String cdnIp, String userIp, String extra);

    void onDownloadProtocolUpdate(String protocol, String protocolVersion);

    void onDownloadError(int moduleId, int errorCode, String extInfo);

    void onDownloadCdnUrlExpired(Map<String, String> urls);

    void onDownloadFinish();
}
