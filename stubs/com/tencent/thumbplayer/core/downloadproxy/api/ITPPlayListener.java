// Stand-in for the ThumbPlayer download proxy's play-task listener.
package com.tencent.thumbplayer.core.downloadproxy.api;

public interface ITPPlayListener {
    void onDownloadProgressUpdate(int playableDurationMS, int downloadSpeedKBs, long currentDownloadSizeByte,
            long totalFileSizeByte, String exInfo);

    void onDownloadError(int moduleID, int errorCode, String extInfo);

    void onDownloadFinish();
}
