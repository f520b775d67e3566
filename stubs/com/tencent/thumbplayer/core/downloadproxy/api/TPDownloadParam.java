// Stand-in for the ThumbPlayer download proxy's task request: the URLs (first is primary), the task type and options such as "dl_param_save_path".
package com.tencent.thumbplayer.core.downloadproxy.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TPDownloadParam {
    public static final String SAVE_PATH = "dl_param_save_path";

    private final List<String> urls;
    private final int dlType;
    private final Map<String, Object> extInfo;

    public TPDownloadParam(List<String> urls, int dlType, Map<String, ?> extInfo) {
        this.urls = urls == null ? new ArrayList<>() : new ArrayList<>(urls);
        this.dlType = dlType;
        //noinspection unchecked
        this.extInfo = (Map<String, Object>) extInfo;
    }

    public List<String> getUrls() {
        return urls;
    }

    public int getDlType() {
        return dlType;
    }

    public String getSavePath() {
        Object path = extInfo == null ? null : extInfo.get(SAVE_PATH);
        return path == null ? null : path.toString();
    }
}
