package com.tencent.cosupload.core;

import com.tencent.cosupload.bean.CosUploadConfig;

public class GlobalValues {

    public static GlobalValues instance = new GlobalValues();
    public static final long BYTES_PER_MB = 1024 * 1024;

    public String dclAppId = "YOUR_DCL_APP_ID";
    public String region = "guangzhou";
    public String customPath = "/debug_trace/log";
    /**
     * A byte count: 5 * 1024 * 1024 = 5242880.
     */
    public long blockSize = 5 * BYTES_PER_MB;
    public String env = "aisee";
    public boolean isInit = false;

    /** Key server address (%s: env); the setting tvc.cos.key.url may point it elsewhere. */
    public String keyUrlTemplate() {
        return System.getProperty("tvc.cos.key.url", "https://keyserver.example/v1/tmpsecret/%supload");
    }

    /** Bucket address (%s: region, %s: path); the setting tvc.cos.bucket.url may point it elsewhere. */
    public String bucketUrlTemplate() {
        return System.getProperty("tvc.cos.bucket.url", "https://example-bucket-APPID.cos.ap-%s.myqcloud.com%s");
    }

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
        blockSize = config.blockSize * BYTES_PER_MB;
        env = config.env;
    }
}
