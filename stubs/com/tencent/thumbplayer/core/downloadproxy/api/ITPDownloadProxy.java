// Stand-in for the ThumbPlayer download proxy's interface (play-while-download and offline download tasks).
package com.tencent.thumbplayer.core.downloadproxy.api;

import android.content.Context;

public interface ITPDownloadProxy {
    int init(Context context, TPDLProxyInitParam param);

    void setMaxStorageSizeMB(long sizeMB);

    int startPlay(String fileId, TPDownloadParam param, ITPPlayListener listener);

    void stopPlay(int taskId);

    String getPlayUrl(int taskId, int urlType);

    int startOfflineDownload(String fileId, TPDownloadParam param, ITPOfflineDownloadListener listener);

    void stopOfflineDownload(int taskId);
}
