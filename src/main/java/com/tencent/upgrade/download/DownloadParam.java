/*
 * Holds a serializable snapshot of download progress: the total size, the amount downloaded so far
 * and a status code, with read accessors for the two sizes.
 */
package com.tencent.upgrade.download;

import java.io.Serializable;

public class DownloadParam implements Serializable {
    public static final long serialVersionUID = 7854074956509171666L;

    public int totalSize;
    public int downLoadedSize;
    public int status;

    public DownloadParam(int totalSize, int downloadedSize, int status) {
        this.totalSize = totalSize;
        this.downLoadedSize = downloadedSize;
        this.status = status;
    }

    /**
     * Starts both sizes at zero and the status at -1.
     */
    public static DownloadParam getDefaultParam() {
        return new DownloadParam(0, 0, -1);
    }

    public int getDownLoadedSize() {
        return downLoadedSize;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
