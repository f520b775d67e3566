package com.tencent.cosupload.bean;

/**
 * Settings handed to UploadManager.init; blockSize is in megabytes.
 */
public class CosUploadConfig {
    public String dclAppId;
    public String region = "guangzhou";
    public String customPath;
    public long blockSize = 5;
    public String env;
}
