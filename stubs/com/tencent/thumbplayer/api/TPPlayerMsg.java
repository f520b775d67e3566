// Stand-in for the ThumbPlayer SDK's info payloads (download progress, CDN address).
package com.tencent.thumbplayer.api;

public final class TPPlayerMsg {
    private TPPlayerMsg() {
    }

    public static class TPDownLoadProgressInfo {
        public long downloadSpeedKBps;
        public long currentDownloadSize;
        public long totalFileSize;
    }

    public static class TPCDNURLInfo {
        public String cdnIp;
    }
}
