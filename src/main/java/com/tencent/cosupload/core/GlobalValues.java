package com.tencent.cosupload.core;

import com.tencent.cosupload.bean.CosUploadConfig;

public class GlobalValues {

    public static GlobalValues instance = new GlobalValues();
    public static final long M = 1024 * 1024;

    public String dclAppId = "YOUR_DCL_APP_ID";
    public String region = "guangzhou";
    public String customPath = "/debug_trace/log";
    /**
     * A byte count: 5 * 1024 * 1024 = 5242880.
     */
    public long blockSize = 5 * M;
    public String env = "aisee";
    public boolean isInit = false;

    /**
     * Only the first call applies. config.blockSize is in megabytes, so 5 becomes 5242880 bytes.
     */
    public void init(CosUploadConfig config) {
        if (isInit) {
            return;
        }
        isInit = true;
        dclAppId = config.dclAppId;
        region = config.region;
        customPath = config.customPath;
        blockSize = config.blockSize * M;
        env = config.env;
    }
}
