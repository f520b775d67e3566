// Stand-in for the ThumbPlayer SDK's video description: file id and download parameters.
package com.tencent.thumbplayer.api;

import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;

public class TPVideoInfo {
    public final String fileId;
    public final TPDownloadParamData downloadParam;

    private TPVideoInfo(String fileId, TPDownloadParamData downloadParam) {
        this.fileId = fileId;
        this.downloadParam = downloadParam;
    }

    public static class Builder {
        private String fileId;
        private TPDownloadParamData downloadParam;

        public Builder fileId(String fileId) {
            this.fileId = fileId;
            return this;
        }

        public Builder downloadParam(TPDownloadParamData downloadParam) {
            this.downloadParam = downloadParam;
            return this;
        }

        public TPVideoInfo build() {
            return new TPVideoInfo(fileId, downloadParam);
        }
    }
}
