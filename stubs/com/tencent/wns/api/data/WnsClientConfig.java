// Stand-in for the WNS SDK's client configuration (com.tencent.wns.api.data): who the app is to the WNS service.
package com.tencent.wns.api.data;

public class WnsClientConfig {
    public int appId;
    public String buildNumber;
    public String qua;
    public String version;
    public int releaseVersion;

    public WnsClientConfig(int appId, String buildNumber, String qua, String version, int releaseVersion) {
        this.appId = appId;
        this.buildNumber = buildNumber;
        this.qua = qua;
        this.version = version;
        this.releaseVersion = releaseVersion;
    }
}
