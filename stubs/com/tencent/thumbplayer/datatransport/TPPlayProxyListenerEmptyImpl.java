// Stand-in for ThumbPlayer's do-nothing play-task listener, which callers extend and override in part.
package com.tencent.thumbplayer.datatransport;

import com.tencent.thumbplayer.core.downloadproxy.api.ITPPlayListener;

public class TPPlayProxyListenerEmptyImpl implements ITPPlayListener {
    protected final String tag;

    public TPPlayProxyListenerEmptyImpl(String tag) {
        this.tag = tag;
    }

    @Override
    public void onDownloadProgressUpdate(int playableDurationMS, int downloadSpeedKBs, long currentDownloadSizeByte,
            long totalFileSizeByte, String exInfo) {
    }

    @Override
    public void onDownloadError(int moduleID, int errorCode, String extInfo) {
    }

    @Override
    public void onDownloadFinish() {
    }
}
