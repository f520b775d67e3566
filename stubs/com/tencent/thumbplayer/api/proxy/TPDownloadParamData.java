// Stand-in for the ThumbPlayer SDK's download parameters of one video: service type and save path.
package com.tencent.thumbplayer.api.proxy;

public class TPDownloadParamData {
    public final int serviceType;
    private String savePath;

    public TPDownloadParamData(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getSavePath() {
        return savePath;
    }
}
