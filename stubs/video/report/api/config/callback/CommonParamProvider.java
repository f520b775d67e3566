// Stand-in for the video report SDK's common param source: the app gives the values every report carries.
package video.report.api.config.callback;

import java.util.Map;

public interface CommonParamProvider {
    String getAvatar();

    String getCallFrom();

    String getAppKey();

    String getDeviceKey();

    String getExtra1();

    String getExtra2();

    String getExtra3();

    String getExtra4();

    String getExtra5();

    String getLoginPlatform();

    String getNickName();

    String getOpenId();

    int getPlatformType();

    String getQqUserId();

    String getRefer();

    String getSdkVersion();

    String getChannelId();

    String getReportId();

    String getWxUserId();

    void fillExtraParams(Map<String, Object> params);

    void fillCommonParams(Map<String, Object> params);

    void onDtEvent(String eventKey, Map<String, Object> customParams);
}
